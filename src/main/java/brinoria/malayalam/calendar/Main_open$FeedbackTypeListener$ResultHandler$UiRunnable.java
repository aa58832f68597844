/*
 * Runnable that the FeedbackTypeListener ResultHandler posts to the UI thread; its run body is
 * empty, so nothing changes.
 */
package brinoria.malayalam.calendar;

class Main_open$FeedbackTypeListener$ResultHandler$UiRunnable implements Runnable {
    final  Main_open$FeedbackTypeListener$ResultHandler  this$2;

    Main_open$FeedbackTypeListener$ResultHandler$UiRunnable(Main_open$FeedbackTypeListener$ResultHandler handler) {
        this.this$2 = handler;
    }

    public void run() {
    }
}
