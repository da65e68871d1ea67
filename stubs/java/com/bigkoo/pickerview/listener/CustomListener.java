// Stands in for com.bigkoo.pickerview.listener.CustomListener of the pickerview library (not
// served by any registry): only what PersonalFragment calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Lets the caller bind the views of its own picker layout.
 */
public interface CustomListener {
    void customLayout(View v);
}
