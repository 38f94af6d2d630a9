/*
 * Stand-in for the Toasty library (es.dmoral.toasty), which no registry here serves: only the
 * members the app calls. error() and success() return a real Toast holding the text.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.widget.Toast;

public class Toasty {

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static class Config {
        private static final Config INSTANCE = new Config();
        @ColorInt
        private int successColor;

        public static Config getInstance() {
            return INSTANCE;
        }

        public Config setSuccessColor(@ColorInt int successColor) {
            this.successColor = successColor;
            return this;
        }

        public void apply() {
        }
    }
}
