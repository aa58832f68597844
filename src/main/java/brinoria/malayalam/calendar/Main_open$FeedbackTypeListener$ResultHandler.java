/*
 * Handler on the looper FeedbackTypeListener passes in; any message from SendThread makes it post
 * a UiRunnable to this$1.this$0 through runOnUiThread, whatever the message holds.
 */
package brinoria.malayalam.calendar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class Main_open$FeedbackTypeListener$ResultHandler extends Handler {
     final  Main_open$FeedbackTypeListener this$1;

    Main_open$FeedbackTypeListener$ResultHandler(Main_open$FeedbackTypeListener listener, Looper looper) {
        super(looper);
        this.this$1 = listener;
    }

    public void handleMessage(Message msg) {
        Main_open$FeedbackTypeListener$ResultHandler$UiRunnable  ui = new Main_open$FeedbackTypeListener$ResultHandler$UiRunnable(this);
        this.this$1.this$0.runOnUiThread(ui);
    }
}
