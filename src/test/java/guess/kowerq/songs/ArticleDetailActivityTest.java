/*
 * Starts ArticleDetailActivity with a DataModel under the "model" extra. It checks that the
 * model's title appears in the top bar and that its HTML is handed to the WebView through
 * loadDataWithBaseURL.
 */
package guess.kowerq.songs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import guess.kowerq.songs.activty.ArticleDetailActivity;
import guess.kowerq.songs.entity.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @Test
    public void showsTheTitleAndContentOfTheArticleItIsGiven() {
        // Only the title and the HTML content are set; the test shows the activity needs no other
        // field.
        DataModel model = new DataModel(null, null, "夏日歌单", "<p>十首夏天的歌</p>", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("model", model);
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();

        assertEquals("夏日歌单", AppHost.title(activity));
        WebView webView = activity.findViewById(R.id.webView);
        // This checks the data passed to the WebView, not how the page renders.
        assertEquals("<p>十首夏天的歌</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }
}
