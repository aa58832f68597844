/*
 * Handler on the looper it is given, which FeedbackListener supplies from its click thread; any
 * message from SendThread, whatever its what value, makes it post a UiRunnable to this$1.this$0
 * through runOnUiThread.
 */
package brinoria.malayalam.calendar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class Main_open$FeedbackListener$ResultHandler extends Handler {
     final  Main_open$FeedbackListener this$1;

    Main_open$FeedbackListener$ResultHandler(Main_open$FeedbackListener listener, Looper looper) {
        super(looper);
        this.this$1 = listener;
    }

    public void handleMessage(Message msg) {
        Main_open$FeedbackListener$ResultHandler$UiRunnable  ui = new Main_open$FeedbackListener$ResultHandler$UiRunnable(this);
        this.this$1.this$0.runOnUiThread(ui);
    }
}
