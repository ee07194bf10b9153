/*
 * Robolectric tests of SelectNaviDialog, a dialog fragment built from a JSON string with start,
 * end, type and referer. It shows one row per installed map app and starts the chosen app with a
 * route URI. Packages are faked through the shadow PackageManager, and every code the dialog
 * reports is appended to marks. The data string of the started intent is compared with the exact
 * URI expected for each app and travel type.
 */
package com.pribevan.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pribevan.xsb_news.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SelectNaviDialogTest {
    /**
     * JSON fragments for a full start and a full end; the tests join them into objects, sometimes
     * leaving one out or breaking the JSON.
     */
    private static final String START = "\"start\":{\"name\":\"起点\",\"latitude\":\"30.1\",\"lontitude\":\"120.1\"}";
    private static final String END = "\"end\":{\"name\":\"终点\",\"latitude\":\"30.2\",\"lontitude\":\"120.2\"}";
    // 起点、终点两个名称在 URI 里的编码
    private static final String FROM = "%E8%B5%B7%E7%82%B9";
    private static final String TO = "%E7%BB%88%E7%82%B9";

    private FragmentActivity activity;
    /**
     * Codes reported by the navi listener, in order: 1 after an app is launched, 0 for cancel, for
     * a missing end or for bad JSON, and 10042 when no map app is available.
     */
    private final List<Integer> marks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void install(String... packages) {
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            // Only packages installed here count as present; the shadow PackageManager starts with
            // none of the map apps.
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
    }

    private SelectNaviDialog show(String json) {
        // getInstance lives on the Kotlin companion object, so Java reaches it through Companion.
        SelectNaviDialog dialog = SelectNaviDialog.Companion.getInstance(json);
        dialog.setNaviListener(mark -> {
            marks.add(mark);
            // The listener is a Kotlin function type, so from Java it has to return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "navi");
        // Idling the main looper runs the fragment transaction, so the dialog is created and its
        // checks and reports have already happened.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private String tap(SelectNaviDialog dialog, int id) {
        dialog.requireDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each tap sees only its own
        // launch; null means nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void showsInstalledMapsAndLaunchesTheChosenRoute() {
        install("com.autonavi.minimap", "com.tencent.map");
        SelectNaviDialog dialog = show("{" + START + "," + END + ",\"type\":0,\"referer\":\"news\"}");
        View root = dialog.requireDialog().getWindow().getDecorView();
        // Rows follow the installed packages: gd and tx are installed and shown, while bd is
        // hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.navi_item_gd).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.navi_item_bd).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.navi_item_tx).getVisibility());

        dialog.requireDialog().findViewById(R.id.navi_item_gd).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", intent.getPackage());
        // For the gd scheme, type 0 goes through as t=0, dev=0 is fixed, and both names appear
        // URI-encoded.
        assertEquals("amapuri://route/plan/?sourceApplication=" + activity.getPackageName()
                + "&slat=30.1&slon=120.1&sname=" + FROM + "&dlat=30.2&dlon=120.2&dname=" + TO + "&dev=0&t=0", intent.getDataString());
        assertEquals(Arrays.asList(1), marks);
        // Dismissal goes through a fragment transaction, so the looper runs before the test checks
        // that the tag is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("navi"));

        String tencent = tap(show("{" + START + "," + END + ",\"type\":3,\"referer\":\"news\"}"), R.id.navi_item_tx);
        // type 3 becomes type=bike in the tx scheme, and the referer value is passed through.
        assertEquals("qqmap://map/routeplan?type=bike&from=" + FROM + "&fromcoord=30.1,120.1&to=" + TO + "&tocoord=30.2,120.2"
                + "&referer=news", tencent);
        assertEquals(Arrays.asList(1, 1), marks);
    }

    @Test
    public void baiduUsesTheNameWithoutCoordinatesAndEachAppsModeWord() {
        install("com.baidu.BaiduMap", "com.tencent.map", "com.autonavi.minimap");
        // For bd, a start that has only a name is sent as the bare name while the end goes as
        // latlng; type 2 becomes mode=walking and coord_type is fixed at gcj02.
        String baidu = tap(show("{\"start\":{\"name\":\"起点\"}," + END + ",\"type\":2}"), R.id.navi_item_bd);
        assertEquals("baidumap://map/direction?origin=" + FROM + "&destination=latlng:30.2,120.2&mode=walking"
                + "&coord_type=gcj02&src=webapp.commindTechnology." + activity.getPackageName(), baidu);

        // 没有 type 时按公交；没有 referer 时不带该参数
        String tencent = tap(show("{" + START + "," + END + "}"), R.id.navi_item_tx);
        assertEquals("qqmap://map/routeplan?type=bus&from=" + FROM + "&fromcoord=30.1,120.1&to=" + TO + "&tocoord=30.2,120.2",
                tencent);

        // 高德从 t 读出行方式：步行为 2
        String amap = tap(show("{" + START + "," + END + ",\"type\":2}"), R.id.navi_item_gd);
        assertEquals("amapuri://route/plan/?sourceApplication=" + activity.getPackageName()
                + "&slat=30.1&slon=120.1&sname=" + FROM + "&dlat=30.2&dlon=120.2&dname=" + TO + "&dev=0&t=2", amap);

        // 没有起点时起点留空，不发送 null
        String noStart = tap(show("{" + END + ",\"type\":0}"), R.id.navi_item_bd);
        // type 0 gives mode=driving for bd.
        assertEquals("baidumap://map/direction?origin=&destination=latlng:30.2,120.2&mode=driving"
                + "&coord_type=gcj02&src=webapp.commindTechnology." + activity.getPackageName(), noStart);
    }

    @Test
    public void reportsMissingMapsMissingDestinationAndCancel() {
        show("{" + START + "," + END + "}");
        // With no map app installed, opening the dialog is enough to report 10042.
        assertEquals(Arrays.asList(10042), marks);

        marks.clear();
        install("com.autonavi.minimap");
        show("{" + START + ",\"end\":{}}");
        assertEquals(Arrays.asList(0), marks);

        // 参数不是 JSON：回报 0（随后没有终点再报 0），不崩溃
        marks.clear();
        show("{" + START);
        assertEquals(Arrays.asList(0, 0), marks);

        marks.clear();
        // Cancel starts nothing and reports 0.
        assertNull(tap(show("{" + START + "," + END + "}"), R.id.navi_item_cancel));
        assertEquals(Arrays.asList(0), marks);

        // 打开后地图被卸载：点击时提示并回报 10042
        marks.clear();
        SelectNaviDialog dialog = show("{" + START + "," + END + "}");
        shadowOf(activity.getPackageManager()).deletePackage("com.autonavi.minimap");
        assertNull(tap(dialog, R.id.navi_item_gd));
        // The installed check runs again when a row is tapped, so the dialog shows a toast instead
        // of launching.
        assertEquals("未安装高德地图", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(10042), marks);
        // The dialog is not being removed, so it stays open after this failed tap.
        assertFalse(dialog.isRemoving());
    }
}
