/*
 * Runnable that ResultHandler posts to the Main_open UI thread once a send ends; its run body is
 * empty, so nothing changes.
 */
package brinoria.malayalam.calendar;

class Main_open$FeedbackListener$ResultHandler$UiRunnable implements Runnable {
    final  Main_open$FeedbackListener$ResultHandler  this$2;

    Main_open$FeedbackListener$ResultHandler$UiRunnable(Main_open$FeedbackListener$ResultHandler handler) {
        this.this$2 = handler;
    }

    public void run() {
    }
}
