/*
 * Empty package-private class with no fields or methods.
 */
package com.privoto.artportfolio.app.customviews;

class Placeholder {
}
