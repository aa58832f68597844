/*
 * Background thread that calls sendFeedback with the uEmail text, the uTxt text and the listener's
 * type, and drops any exception. It then always sends message 0 to h, so the result handler runs
 * after success or failure alike.
 */
package brinoria.malayalam.calendar;

import android.os.Handler;

class Main_open$FeedbackTypeListener$SendThread extends Thread {
     final  Handler h;
     final  Main_open$FeedbackTypeListener this$1;

    Main_open$FeedbackTypeListener$SendThread(Main_open$FeedbackTypeListener listener, Handler handler) {
        super();
        this.this$1 = listener;
        this.h = handler;
    }

    public void run() {
        try {
            this.this$1.this$0.sendFeedback(this.this$1.uEmail.getText().toString(), this.this$1.uTxt.getText().toString(), this.this$1.type);
        } catch (Exception e) {
        }

        this.h.sendEmptyMessage(0);
    }
}
