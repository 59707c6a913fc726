package com.privoto.artportfolio.app;

import androidx.appcompat.app.AppCompatActivity;

public class ResumeTrackingActivity extends AppCompatActivity {
    /**
     * True from onResume until the next onPause; false before the first onResume.
     */
    private boolean resumed;

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    public boolean isResumed() {
        return resumed;
    }
}
