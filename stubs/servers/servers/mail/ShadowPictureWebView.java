package servers.mail;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stands in for the device's WebView drawing under Robolectric, which has no web engine and draws no page: where
 * the device's capturePicture() records the rendered page, this one records a blank white page of the view's
 * size, so what is made from it (the mail screen's PDF) comes out blank.
 */
@Implements(WebView.class)
public class ShadowPictureWebView extends ShadowWebView {
	@RealObject
	private WebView realWebView;

	@Implementation
	protected Picture capturePicture() {
		Picture picture = new Picture();
		Canvas canvas = picture.beginRecording(realWebView.getMeasuredWidth(), realWebView.getMeasuredHeight());
		canvas.drawColor(Color.WHITE);
		picture.endRecording();
		return picture;
	}
}
