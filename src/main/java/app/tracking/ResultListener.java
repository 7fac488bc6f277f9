/*
 * Callback receiving an integer result code together with an Intent of result data.
 */
package app.tracking;

import android.content.Intent;

public interface ResultListener {
    void onResult(int resultCode, Intent data);
}
