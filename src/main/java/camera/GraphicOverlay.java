/*
 * Draws a set of Graphic objects over a camera preview and maps each graphic's preview coordinates
 * into the view's pixels. Callers set the preview size and facing with setCameraInfo, and add or
 * remove graphics from any thread; each change posts a redraw. onDraw takes the shared lock,
 * recomputes the two scale factors from the canvas and preview sizes, and then has every graphic
 * draw itself. Graphics read those factors back through scaleX, scaleY and the translate methods.
 */
package camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

// Overlay view that draws graphics scaled from the camera preview size onto the canvas
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View 
{
	 	  private final Object lock = new Object();
		  private int previewWidth;
		  private float widthScaleFactor = 1.0f;
		  private int previewHeight;
		  private float heightScaleFactor = 1.0f;
		  private int facing = (0);
		  /**
		   * Because this is a HashSet, adding the same graphic twice keeps only one copy, and the
		   * order in which graphics are drawn is not defined.
		   */
		  private Set<T> graphics = new HashSet<>();
	
		  public static abstract class Graphic {
			    private GraphicOverlay overlay;
			
			    public Graphic(GraphicOverlay overlay) {
			      this.overlay = overlay;
			    }
			
			    public abstract void draw(Canvas canvas);
			
			    public float scaleX(float horizontal) {
			      return horizontal * overlay.widthScaleFactor;
			    }
			
			    public float scaleY(float vertical) {
			      return vertical * overlay.heightScaleFactor;
			    }
			
			    // mirrors the x coordinate when facing is 1
			    public float translateX(float x) {
			      // Example: a view width of 1080 and a preview width of 640 give a factor of
			      // 1.6875, so x = 100 scales to 168.75, and with facing 1 it is mirrored to 1080
			      // - 168.75 = 911.25.
			      if (overlay.facing == (1)) {
			        return overlay.getWidth() - scaleX(x);
			      } else {
			        return scaleX(x);
			      }
			    }
			    public float translateY(float y) {
			      return scaleY(y);
			    }
			    
			    public void update() 
			    {
			      overlay.postInvalidate();
			    }
		  }
		
		  public GraphicOverlay(Context context, AttributeSet attrs) {
		    super(context, attrs);
		  }
		  public void clearGraphics() 
		  {
		    synchronized (lock) 
		    {
		      graphics.clear();
		    }
		    postInvalidate();
		  }
		  public List<T> getGraphics() {
			    synchronized (lock) {
			      // Returns a copy taken under the lock, so callers can iterate over it while
			      // other threads change the set.
			      return new Vector<>(graphics);
			    }
		  }
		  public void addGraphic(T graphic) 
		  {
		    synchronized (lock) {
		      graphics.add(graphic);
		    }
		    postInvalidate();
		  }
		  public void removeGraphic(T graphic) 
		  {
		    synchronized (lock) {
		      graphics.remove(graphic);
		    }
		    postInvalidate();
		  }
		
		  public float getWidthScaleFactor() {
		    return widthScaleFactor;
		  }
		
		  public float getHeightScaleFactor() {
		    return heightScaleFactor;
		  }
		  public void setCameraInfo(int previewWidth, int previewHeight, int facing) 
		  {
		    synchronized (lock) 
		    {
		      this.previewWidth = previewWidth;
		      this.previewHeight = previewHeight;
		      this.facing = facing;
		    }
		    postInvalidate();
		  }
		  
		@Override
		protected void onDraw(Canvas canvas) 
		{
		    super.onDraw(canvas);
		    synchronized (lock) 
		    {
		      // Until a preview size is set, the previous factors stay in place, starting at 1.0,
		      // and the division by zero is avoided.
		      if ((previewWidth != 0) && (previewHeight != 0)) 
		      {
		        widthScaleFactor = (float) canvas.getWidth() / (float) previewWidth;
		        heightScaleFactor = (float) canvas.getHeight() / (float) previewHeight;
		      }
		      for (Graphic graphic : graphics) {
		        graphic.draw(canvas);
		      }
		    }
		}
}
