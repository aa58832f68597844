/*
 * Background thread that calls sendFeedback with the uEmail text, the uTxt text and an empty type,
 * and drops any exception. It then always sends message 0 to h, so ResultHandler runs whether the
 * send failed or succeeded.
 */
package brinoria.malayalam.calendar;

import android.os.Handler;

class Main_open$FeedbackListener$SendThread extends Thread {
     final  Handler h;
     final  Main_open$FeedbackListener this$1;

    Main_open$FeedbackListener$SendThread(Main_open$FeedbackListener listener, Handler handler) {
        super();
        this.this$1 = listener;
        this.h = handler;
    }

    public void run() {
        try {
            this.this$1.this$0.sendFeedback(this.this$1.uEmail.getText().toString(), this.this$1.uTxt.getText().toString(), "");
        } catch (Exception e) {
        }

        this.h.sendEmptyMessage(0);
    }
}
