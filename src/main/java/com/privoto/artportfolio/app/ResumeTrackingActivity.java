package com.privoto.artportfolio.app;

import androidx.appcompat.app.AppCompatActivity;

public class ResumeTrackingActivity extends AppCompatActivity {
    /*
     * isResumed() is the framework's own (public and final on the SDKs this app builds against):
     * true from onResume until the next onPause; false before the first onResume.
     */
}
