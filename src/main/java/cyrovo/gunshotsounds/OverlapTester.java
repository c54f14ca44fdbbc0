package cyrovo.gunshotsounds;

import com.badlogic.gdx.math.Rectangle;

/**
 * Hit tests for the screens' touch bounds.
 */
public class OverlapTester {

	/**
	 * The left and bottom edges belong to the rectangle, the right and top edges to its neighbour,
	 * so a touch on a shared edge acts on one of two bounds that meet there.
	 */
	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.x <= x && x < r.x + r.width && r.y <= y && y < r.y + r.height;
	}
}
