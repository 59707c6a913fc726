package com.privoto.artportfolio.ui.activities;

class VerticalSliderPageListener implements b.r.a.f_2.f_3 {
    final VerticalSliderActivity activity;

    VerticalSliderPageListener(VerticalSliderActivity verticalSliderActivity) {
        this.activity = verticalSliderActivity;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a(int i, float f2, int i2) {
    }

    /**
     * Only this callback acts: it highlights the dot for the index it receives.
     */
    @Override
    public void b(int i) {
        this.activity.highlightDot(i);
    }
}
