/*
 * Text view that types out a string with a delay per step. startTyping resets text, index and the
 * shown text before it posts typeRunnable.
 */
package com.lib.main.google.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.runner.DelayedRunnable;

public class CustomTypeWriter extends AppCompatTextView {

    public CharSequence text;
    public int index;
    /**
     * Half a second unless setCharacterDelay changes it.
     */
    public long characterDelay = 500L;
    public final Handler handler = new Handler();

    public CustomTypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CustomTypeWriter(Context context) {
        super(context);
    }

    public void setCharacterDelay(long characterDelay) {
        this.characterDelay = characterDelay;
    }

    public final DelayedRunnable typeRunnable = new DelayedRunnable(this, 25);

    /**
     * Start the typing animation for the provided text.
     * @param text The text to animate
     */
    public void startTyping(String text) {
        this.text = text;
        index = 0;
        setText("");
        // Removing any pending post first keeps a restart from leaving an earlier post queued.
        handler.removeCallbacks(typeRunnable);
        handler.postDelayed(typeRunnable, characterDelay);
    }
}
