/*
 * Tests the image targets that load a picture through Glide, encode it and hand the result to the
 * page through JsProxy. Each test builds a WebView whose evaluateJavascript only records the
 * script, so the page reply can be read back as key(json). Glide loads run asynchronously, so each
 * test waits until the expected scripts appear. Only then does it parse the reply and decode each
 * base64 PNG to check its width.
 */
package com.pribevan.web.weblistener;

import static com.pribevan.TestSupport.png;
import static com.pribevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.pribevan.web.bean.Zjrb_cp_select_mediaType;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageTargetTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FragmentActivity activity;
    /**
     * Scripts the proxy sent to the page, in call order; reply reads only the first.
     */
    private final List<String> scripts = new ArrayList<>();
    private JsProxy<WebView> proxy;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Overriding evaluateJavascript keeps the script from running and leaves it in scripts for
        // the assertions.
        proxy = new JsProxy<>(new WebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        });
    }

    private static Zjrb_cp_select_mediaType media(String address) {
        Zjrb_cp_select_mediaType media = new Zjrb_cp_select_mediaType();
        media.setAddress(address);
        media.setMediaType("image");
        return media;
    }

    /** The page gets key(json): returns the json. */
    private JSONObject reply(String key) {
        // For a reply such as onImages({"code":1}), this strips the key, the opening parenthesis
        // and the final one, leaving the JSON object.
        String script = scripts.get(0);
        assertTrue(script.startsWith(key + "(") && script.endsWith(")"));
        return JSON.parseObject(script.substring(key.length() + 1, script.length() - 1));
    }

    private static int width(String dataUri) {
        String prefix = "data:image/png;base64,";
        assertTrue(dataUri.startsWith(prefix));
        // Decoding the PNG bytes back to a bitmap lets the test check the pixel width the target
        // produced, not just the string.
        byte[] bytes = Base64.decode(dataUri.substring(prefix.length()), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth();
    }

    @Test
    public void multiTargetsReplyOnceWhenEveryImageIsLoaded() throws Exception {
        ArrayList<String> uris = new ArrayList<>(Arrays.asList(
                png(folder.getRoot(), "wide.png", 300, 100), png(folder.getRoot(), "small.png", 50, 50)));
        ArrayList<Zjrb_cp_select_mediaType> loaded = new ArrayList<>();
        for (String uri : uris) {
            Glide.with(activity).asBitmap().load(uri)
                    .into(new MultiImageTarget(100, media(uri), loaded, uris, proxy, "onImages"));
        }
        // Both loads must have landed in loaded and a script must exist before counting, since the
        // callbacks arrive on Glide's threads.
        waitFor(() -> loaded.size() == 2 && !scripts.isEmpty());
        // One script for two images shows the reply waits for the last image rather than firing
        // once per image.
        assertEquals(1, scripts.size());

        JSONObject reply = reply("onImages");
        assertEquals(1, reply.getIntValue("code"));
        JSONArray list = reply.getJSONArray("list");
        assertEquals(2, list.size());
        for (int i = 0; i < 2; i++) {
            JSONObject entry = list.getJSONObject(i);
            assertEquals("image", entry.getString("mediaType"));
            // With a limit of 100, the 300x100 image comes back 100 wide while the 50x50 one keeps
            // its width of 50.
            assertEquals(entry.getString("address").endsWith("wide.png") ? 100 : 50, width(entry.getString("base64")));
        }
    }

    @Test
    public void singleTargetRepliesWithItsImageAndClearsThePendingRequest() throws Exception {
        String image = png(folder.getRoot(), "one.png", 400, 200);
        // A pending selectImage key is set so the test can check that the single target clears it
        // once it has replied.
        proxy.setMSelectImage("selectImage");
        Glide.with(activity).asBitmap().load(image)
                .into(new SingleImageTarget(200, media(image), new ArrayList<>(), proxy, "onImage", image));
        waitFor(() -> !scripts.isEmpty());

        JSONObject reply = reply("onImage");
        assertEquals(1, reply.getIntValue("code"));
        assertEquals(Arrays.asList(image), reply.getJSONArray("imageList").toJavaList(String.class));
        JSONArray base64List = reply.getJSONArray("base64List");
        assertEquals(1, base64List.size());
        // The 400x200 image is sent 200 wide, matching the limit passed to the target.
        assertEquals(200, width(base64List.getJSONObject(0).getString("base64")));
        assertNull(proxy.getMSelectImage());
    }
}
