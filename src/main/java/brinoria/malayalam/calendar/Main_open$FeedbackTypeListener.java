/*
 * Send-button handler like FeedbackListener, but it also carries a type string through SendThread
 * to sendFeedback. A blank uEmail shows a toast and keeps the dialog open. Otherwise the keyboard
 * is hidden, and with a network the send starts on a background thread, while a toast and the
 * dismissal happen at once without waiting for the result. Unlike FeedbackListener, it does not
 * copy the uEmail text into Main_open.currentDate. Without a network, a toast is shown and the
 * dialog stays open.
 */
package brinoria.malayalam.calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.calendar.CalendarUtils;

class Main_open$FeedbackTypeListener implements View.OnClickListener {
    final  Dialog dialog;
    final  Main_open this$0;
    final  AppCompatEditText uEmail;
    final  AppCompatEditText uTxt;
    final  String type;

    Main_open$FeedbackTypeListener(Main_open mainOpen, AppCompatEditText emailText, AppCompatEditText feedbackText, String feedbackType, Dialog feedbackDialog) {
        this.this$0 = mainOpen;
        this.uEmail = emailText;
        this.uTxt = feedbackText;
        this.type = feedbackType;
        this.dialog = feedbackDialog;
    }

    public void onClick(View v) {
        if (this.uEmail.getText().toString().trim().equals("")) {
            CalendarUtils.showCenteredToast(this.this$0, "\u0d28\u0d3f\u0d19\u0d4d\u0d19\u0d33\u0d41\u0d1f\u0d46 \u0d06\u0d36\u0d2f\u0d19\u0d4d\u0d19\u0d7e \u0d1f\u0d48\u0d2a\u0d4d\u0d2a\u0d41\u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15");
        } else {
            ((InputMethodManager) this.this$0.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.uEmail.getWindowToken(), 0);
            if (CalendarUtils.isNetworkAvailable(this.this$0)) {
                // The handler is bound to the click thread's looper, normally the main thread,
                // where the finished send is reported.
                Main_open$FeedbackTypeListener$ResultHandler h = new Main_open$FeedbackTypeListener$ResultHandler(this, Looper.myLooper());
                new Main_open$FeedbackTypeListener$SendThread(this, h).start();
                CalendarUtils.showCenteredToast(this.this$0, "\u0d05\u0d2d\u0d3f\u0d2a\u0d4d\u0d30\u0d3e\u0d2f\u0d02 \u0d05\u0d2f\u0d1a\u0d4d\u0d1a\u0d41, \u0d28\u0d28\u0d4d\u0d26\u0d3f");
                this.dialog.dismiss();
            } else {
                CalendarUtils.showCenteredToast(this.this$0, "\u0d35\u0d46\u0d2c\u0d4d\u0d38\u0d48\u0d31\u0d4d\u0d31\u0d4d \u0d38\u0d47\u0d35\u0d28\u0d02 \u0d2a\u0d30\u0d3f\u0d36\u0d4b\u0d27\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d15");
            }

        }
    }
}
