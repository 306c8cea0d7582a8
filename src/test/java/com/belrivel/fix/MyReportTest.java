/*
 * Robolectric tests for a reporter's own repair reports. They file reports through the network
 * request class, then walk the report list activity's tabs, search mode, confirm flow and detail
 * media. Each test logs in, clicks through the UI and uses polling helpers to wait for
 * asynchronous loads. It then checks the views against the stub server's order table, which each
 * test can also change before opening the screens. Server state changes made through the UI are
 * read back from that table after the wait.
 */
package com.belrivel.fix;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.fix.activity.MyHomeReportActivity;
import com.belrivel.fix.activity.ReportOrderDetailActivity;
import com.belrivel.fix.activity.VideoPlayerActivity;
import com.belrivel.fix.activity.ViewPicActivity;
import com.belrivel.fix.fragment.PicFragment;
import com.belrivel.fix.util.VoicePlayer;
import com.belrivel.fix.conn.RepairsIndexJson;
import com.zcx.helper.http.AsyCallBack;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 1200dp-high screen lets each RecyclerView lay out every row the tests check, because
 * getChildCount counts only laid-out children and a short screen would cut the list.
 */
@Config(qualifiers = "h1200dp")
public class MyReportTest extends ServerTestBase {

    /**
     * Base64 image bytes that the media test stores as the report picture, so the viewer has a
     * decodable image to load.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * Logs in as the reporter account, taps the my-reports entry on the main screen and returns
     * the report list activity it started; callers wait for rows themselves.
     */
    private MyHomeReportActivity openMyReports() {
        MainActivity main = login("13800000001", "123456", 0);
        main.findViewById(R.id.report_my).performClick();
        return (MyHomeReportActivity) started(MyHomeReportActivity.class);
    }

    /**
     * Files a report through the same request class the app uses and blocks until the server
     * answers. Exactly 9 arguments pick the 9-argument constructor; any other count takes the
     * 11-argument form, which needs at least 11 arguments.
     */
    private void send(String... args) {
        // A one-element array gives the anonymous callback a flag it can set while the local
        // variable itself stays effectively final.
        boolean[] done = {false};
        AsyCallBack<RepairsIndexJson.RespBean> back = new AsyCallBack<RepairsIndexJson.RespBean>() {
            @Override
            public void onSuccess(String toast, int type, RepairsIndexJson.RespBean r) throws Exception {
                // The base handler runs first, so the flag is set only after the normal success
                // handling has finished.
                super.onSuccess(toast, type, r);
                done[0] = true;
            }
        };
        (args.length == 9 ? new RepairsIndexJson(back, args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8])
                : new RepairsIndexJson(back, args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8], args[9], args[10]))
                .execute(false);
        // Without this wait the test would read the list before the new order is stored, and the
        // counts would be off.
        waitFor(() -> done[0]);
    }

    /**
     * Counts server orders that belong to the logged-in reporter's company and account and are of
     * report type "1", and that also match the given predicate. The badge checks compare against
     * this count, so they follow whatever the seed data holds.
     */
    private long count(java.util.function.Predicate<Db.Order> p) {
        return server.db.orders.stream().filter(o -> o.cid == 1 && o.bx_id == 1 && o.type.equals("1")).filter(p).count();
    }

    // Two new reports (device and manual, one safety-related) show in the right tabs with the server's counts.
    @Test
    public void reportsInTabsWithBadges() {
        MainActivity main = login("13800000001", "123456", 0);
        send("13800000001", "1", "2", "水泵漏水严重", "", "", "", "2", "0");
        send("13800000001", "1,4", "3", "1", "机房路由器掉线", "", "", "", "LY-01", "路由器", "0");
        main.findViewById(R.id.report_my).performClick();
        MyHomeReportActivity a = (MyHomeReportActivity) started(MyHomeReportActivity.class);
        // Three rows in the first tab: the two reports filed above plus the seeded one(s) still
        // unassigned, matching the literal "3" checked below.
        waitFor(() -> list(a, 0).getChildCount() == 3);
        List<String> names = texts(list(a, 0), R.id.tv_name);
        assertTrue(names.contains("设备名称：二号楼 地下泵房 循环水泵") && names.contains("设备名称：一号楼 三层机房 路由器"));
        // Each badge should equal the server-side count of its status band: 1 for unassigned, 2–4
        // for in progress, 5 and above for finished.
        assertEquals("" + count(o -> o.status == 1), badge(a, R.id.tv_no_hand_out_num));
        assertEquals("" + count(o -> o.status >= 2 && o.status <= 4), badge(a, R.id.tv_hand_out_num));
        assertEquals("" + count(o -> o.status >= 5), badge(a, R.id.tv_finish_num));
        // The evaluation badge counts orders whose sq is "2" or that have any nonzero safety_id,
        // so a safety-linked report lands there even when sq differs.
        assertEquals("" + count(o -> o.sq.equals("2") || o.safety_id != 0), badge(a, R.id.tv_eva_num));
        // Pins the unassigned count to a literal as well, so a change that shifts the server count
        // and the badge together still fails.
        assertEquals("3", badge(a, R.id.tv_no_hand_out_num));
        a.findViewById(R.id.tab_finish).performClick();
        waitFor(() -> list(a, 2).getChildCount() >= 3);
        // The status marker on a finished row is visible for one order and invisible for another,
        // so rows in the same tab must render it differently.
        assertEquals(View.VISIBLE, row(list(a, 2), R.id.tv_num, "BX202506010003").findViewById(R.id.status).getVisibility());
        assertEquals(View.INVISIBLE, row(list(a, 2), R.id.tv_num, "BX202505280004").findViewById(R.id.status).getVisibility());
        a.findViewById(R.id.tab_eva).performClick();
        waitFor(() -> list(a, 3).getChildCount() >= 3);
        assertTrue(texts(list(a, 3), R.id.tv_name).contains("设备名称：二号楼 地下泵房 循环水泵"));
        assertEquals(View.INVISIBLE, row(list(a, 3), R.id.tv_num, "BX202505200005").findViewById(R.id.status).getVisibility());
        assertTrue(a.findViewById(R.id.tab_eva).isSelected());
    }

    // Search: an empty keyword shows the hint; a keyword finds its one report.
    @Test
    public void searchByKeyword() {
        MyHomeReportActivity a = openMyReports();
        a.findViewById(R.id.rightid).performClick();
        // Tapping the search button on the list opens a second instance of the same activity in
        // search mode.
        MyHomeReportActivity s = (MyHomeReportActivity) started(MyHomeReportActivity.class);
        // In search mode the tab strip is hidden.
        assertEquals(View.GONE, s.findViewById(R.id.ll_tabs).getVisibility());
        s.findViewById(R.id.rightid).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) s.findViewById(R.id.et_search)).setText("投影仪");
        s.findViewById(R.id.rightid).performClick();
        waitFor(() -> list(s, 0).getChildCount() > 0);
        // Extra settling after the first rows appear lets any trailing load finish, so the list
        // holds exactly one row when it is checked.
        settle(300);
        assertEquals(List.of("工单编号：BX202506010003"), texts(list(s, 0), R.id.tv_num));
    }

    // A repaired report (status 5) is confirmed; after the reload the button reads 已确认 and the order is at 6.
    @Test
    public void confirmRepairedReport() {
        MyHomeReportActivity a = openMyReports();
        a.findViewById(R.id.tab_finish).performClick();
        waitFor(() -> list(a, 2).getChildCount() >= 3);
        row(list(a, 2), R.id.tv_num, "BX202506010003").performClick();
        ReportOrderDetailActivity d = (ReportOrderDetailActivity) started(ReportOrderDetailActivity.class);
        TextView button = d.findViewById(R.id.bt_single);
        waitFor(button::isShown);
        // The label contains a full-width space between its two characters; the assertion must
        // match it exactly.
        assertEquals("确　认", button.getText().toString());
        button.performClick();
        // Confirming goes through a yes/no dialog; only the positive button sends the request.
        dialogClick("是否确认?", "确认");
        waitFor(() -> button.getText().toString().equals("已确认"));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        // After confirmation the server moves the order from status 5 to 6.
        assertEquals(6, order(3).status);
    }

    // A report's picture, video and voice note open the viewer, the player and the voice player on their URLs.
    @Test
    public void reportMediaOpen() throws Exception {
        // The order is changed before any screen opens, so the detail request already returns
        // these media paths.
        Db.Order o = order(1);
        o.picture = "repairPicture/a.png";
        o.video = "repairVideo/b.mp4";
        o.voice = "repairVoice/c.amr";
        o.length = "3";
        // Objects are keyed by their path, so the URL the app builds from base plus path resolves
        // to these bytes.
        server.db.objects.put(o.picture, android.util.Base64.decode(PNG, 0));
        server.db.objects.put(o.video, new byte[64]);
        server.db.objects.put(o.voice, new byte[64]);
        // Expected URL prefix. Each media URL is this prefix plus the stored path, for example
        // prefix + "repairPicture/a.png".
        String oss = "http://repair-bucket.oss.repair.example/";
        MyHomeReportActivity a = openMyReports();
        row(list(a, 0), R.id.tv_num, "BX202506030001").performClick();
        ReportOrderDetailActivity d = (ReportOrderDetailActivity) started(ReportOrderDetailActivity.class);
        RecyclerView pics = d.findViewById(R.id.rv_pic), videos = d.findViewById(R.id.rv_video);
        waitFor(() -> pics.getChildCount() == 1 && videos.getChildCount() == 1);
        // A length of "3" seconds is shown as minutes and seconds, "00:03".
        assertEquals("00:03", text(d, R.id.tv_radio));

        pics.getChildAt(0).findViewById(R.id.img).performClick();
        ViewPicActivity v = (ViewPicActivity) started(ViewPicActivity.class);
        // The viewer receives an array of every picture URL plus the index of the tapped one, here
        // a single URL at index 0, which the counter shows as "1/1".
        assertArrayEquals(new String[]{oss + o.picture}, v.getIntent().getStringArrayExtra("pic"));
        assertEquals(0, v.getIntent().getIntExtra("position", -1));
        assertEquals("1/1", text(v, R.id.tv_position));
        waitFor(() -> v.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PicFragment && f.getView() != null));
        // Assumes the PicFragment is the first fragment in the manager; the wait above only proves
        // that one exists with a view.
        PicFragment f = (PicFragment) v.getSupportFragmentManager().getFragments().get(0);
        assertEquals(oss + o.picture, f.getArguments().getString("param1"));
        ImageView photo = f.getView().findViewById(R.id.pic);
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);

        videos.getChildAt(0).findViewById(R.id.img).performClick();
        VideoPlayerActivity p = (VideoPlayerActivity) started(VideoPlayerActivity.class);
        assertEquals(oss + o.video, p.getIntent().getStringExtra("url"));
        // The player activity puts its VideoView as the first child of the surface container.
        VideoView video = (VideoView) ((ViewGroup) p.findViewById(R.id.surface_container)).getChildAt(0);
        assertEquals(oss + o.video, shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        // Registers a 3000 ms duration for the voice URL, so the shadow player can prepare and
        // play it and then complete on its own.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(oss + o.voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        d.findViewById(R.id.iv_radio_play).performClick();
        MediaPlayer player = VoicePlayer.getInstance(d).getPlayer();
        assertTrue(player.isPlaying() && d.findViewById(R.id.iv_radio_play).isSelected());
        assertEquals(DataSource.toDataSource(oss + o.voice), shadowOf(player).getDataSource());
        // Waiting 3500 ms passes the 3000 ms clip length, so completion fires and the play button
        // is deselected. The duration text then still reads "00:03".
        settle(3500);
        assertFalse(d.findViewById(R.id.iv_radio_play).isSelected());
        assertEquals("00:03", text(d, R.id.tv_radio));
        // A clip that can't be read ends at once: the button is ready again.
        ShadowMediaPlayer.addException(DataSource.toDataSource(oss + o.voice), new java.io.IOException("unreadable"));
        // The registered IOException makes setting the data source fail on this tap.
        d.findViewById(R.id.iv_radio_play).performClick();
        settle(200);
        assertFalse(d.findViewById(R.id.iv_radio_play).isSelected());
    }
}
