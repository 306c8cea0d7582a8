/*
 * Robolectric tests for the worker and in-charge order flows. They cover taking orders from the
 * repair and maintenance pools, assigning, transferring, repairing, supplementing, maintaining,
 * filtering, searching and the read-only archives. open() clicks a view, checks which activity the
 * click started and builds it with its own controller. back() hands the finished screen's result
 * to its caller and pauses and resumes that caller so it reloads. Each step is then verified both
 * in the views and in the stub server's order, transfer and status fields.
 */
package com.belrivel.fix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belrivel.fix.activity.ChoseActivity;
import com.belrivel.fix.activity.FixActivity;
import com.belrivel.fix.activity.HomeFixOrderDetailActivity;
import com.belrivel.fix.activity.HomeMaintainOrderDetailActivity;
import com.belrivel.fix.activity.HomeMyOrderActivity;
import com.belrivel.fix.activity.MaintainActivity;
import com.belrivel.fix.activity.MaintainOrderListActivity;
import com.belrivel.fix.activity.MaintainOrderListSearchActivity;
import com.belrivel.fix.activity.MyOrderListActivity;
import com.belrivel.fix.activity.MyReportListActivity;
import com.belrivel.fix.activity.RepairOrderListActivity;
import com.belrivel.fix.activity.RepairOrderListSearchActivity;
import com.belrivel.fix.activity.TransferListActivity;
import com.belrivel.fix.view.FakeTipsDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends ServerTestBase {

    /**
     * Login accounts: the repair worker, the person in charge, and the shared password.
     */
    private static final String WORKER = "13800000002", CHARGE = "13800000003", PW = "123456";
    /**
     * Controllers for activities built by open(), keyed by the activity. back() pauses and resumes
     * an activity only when it is in this map, so screens created by login are never cycled.
     */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @Test
    public void workerAcceptsOpenRepairOrderFromPool() {
        MainActivity main = login(WORKER, PW, 0);
        Activity pool = open(main.findViewById(R.id.iv_repair_order), RepairOrderListActivity.class);
        // Seeing the row first makes sure the pool has loaded before its buttons are used; a
        // worker gets no assign button on an open order.
        View row = row(pool, R.id.tv_num, "BX202506030001");
        assertEquals(View.GONE, row.findViewById(R.id.bt_blue).getVisibility());
        click(row.findViewById(R.id.bt_orange));
        dialogClick("确认接取此维修单？", "确定");
        toast("接单成功");
        waitFor(() -> findRow(pool, R.id.tv_num, "BX202506030001") == null);
        // Taking the order sets status 2 and makes the worker (user id 2) its repairer.
        assertEquals(2, order(1).status);
        assertEquals(2, order(1).wx_id);
        Activity mine = open(main.findViewById(R.id.iv_my_order), HomeMyOrderActivity.class);
        row(list(mine, 0), R.id.tv_num, "BX202506030001");
        // The unassigned badge on the worker's own-orders screen reaches "2" once the taken order
        // is counted.
        waitFor(() -> "2".equals(text(mine, R.id.tv_no_hand_out_num)));
    }

    @Test
    public void acceptIsRefusedForTakenOrderAndExperienceAccount() {
        MainActivity main = login(WORKER, PW, 0);
        Activity pool = open(main.findViewById(R.id.iv_repair_order), RepairOrderListActivity.class);
        View row = row(pool, R.id.tv_num, "BX202506030001");
        // The server row is changed after the pool has loaded, so the list still offers the order
        // but the server must refuse it as already taken.
        order(1).status = 2;
        order(1).wx_id = 5;
        click(row.findViewById(R.id.bt_orange));
        dialogClick("确认接取此维修单？", "确定");
        toast("该工单已被接取");
        // The refusal leaves the other repairer in place.
        assertEquals(5, order(1).wx_id);
        // Restores the order to open and unassigned so the experience account can try it.
        order(1).status = 1;
        order(1).wx_id = 0;
        MainActivity expe = login("13900000000", PW, 0);
        Activity epool = open(expe.findViewById(R.id.iv_repair_order), RepairOrderListActivity.class);
        click(row(epool, R.id.tv_num, "BX202506030001").findViewById(R.id.bt_orange));
        // For the experience account the accept button shows a tips dialog instead of the
        // confirmation, and no request changes the order.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FakeTipsDialog);
        settle(300);
        assertEquals(1, order(1).status);
    }

    @Test
    public void inChargeAssignsOrderToWorkerFoundBySearch() {
        MainActivity main = login(CHARGE, PW, 0);
        Activity pool = open(main.findViewById(R.id.iv_repair_order), RepairOrderListActivity.class);
        View row = row(pool, R.id.tv_num, "BX202506030001");
        assertEquals("分配", text(row, R.id.bt_blue));
        Activity chose = open(row.findViewById(R.id.bt_blue), ChoseActivity.class);
        // Before searching, the unfiltered list includes a worker whose name lacks the keyword;
        // the search must then remove that row.
        row(chose, R.id.tv_name, "钱伟");
        ((EditText) chose.findViewById(R.id.et_search)).setText("王");
        click(chose.findViewById(R.id.bt_search));
        waitFor(() -> findRow(chose, R.id.tv_name, "钱伟") == null);
        click(row(chose, R.id.tv_name, "王强"));
        dialogClick("确认分配此报修单？", "确认");
        toast("已分配给王强");
        // Assigning finishes the chooser with RESULT_OK, which the pool uses to reload.
        assertTrue(chose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chose).getResultCode());
        // Assignment sets status 3, the chosen worker as repairer (id 2) and the assigning
        // in-charge as zg_id (id 3).
        assertEquals(3, order(1).status);
        assertEquals(2, order(1).wx_id);
        assertEquals(3, order(1).zg_id);
        // Delivering the chooser's result makes the pool reload, and the assigned order drops out
        // of it.
        back(pool, chose);
        waitFor(() -> findRow(pool, R.id.tv_num, "BX202506030001") == null);
    }

    @Test
    public void workerTransfersOrder() {
        MainActivity main = login(WORKER, PW, 0);
        Activity mine = open(main.findViewById(R.id.iv_my_order), HomeMyOrderActivity.class);
        View row = row(list(mine, 0), R.id.tv_num, "BX202506020002");
        // On the worker's own in-progress order, the blue button offers transfer.
        assertEquals("转单", text(row, R.id.bt_blue));
        Activity chose = open(row.findViewById(R.id.bt_blue), ChoseActivity.class);
        click(row(chose, R.id.tv_name, "钱伟"));
        dialogClick("确认转移此报修单？", "确认");
        toast("已转单给钱伟");
        assertEquals(Activity.RESULT_OK, shadowOf(chose).getResultCode());
        // The transfer moves the order to user 5 and sets status 4.
        assertEquals(5, order(2).wx_id);
        assertEquals(4, order(2).status);
        // The newest transfer record is last in the list; it must name order 2 and the worker (id
        // 2) as sender.
        Db.Transfer t = server.db.transfers.get(server.db.transfers.size() - 1);
        assertEquals(2, t.oid);
        assertEquals(2, t.from_uid);
        back(mine, chose);
        waitFor(() -> findRow(list(mine, 0), R.id.tv_num, "BX202506020002") == null);
    }

    @Test
    public void workerRepairsThenSupplements() {
        MainActivity main = login(WORKER, PW, 0);
        Activity mine = open(main.findViewById(R.id.iv_my_order), HomeMyOrderActivity.class);
        Activity detail = open(row(list(mine, 0), R.id.tv_num, "BX202506020002"), HomeFixOrderDetailActivity.class);
        // The worker's order still has its transfer chance: repair and transfer both show.
        waitFor(() -> detail.findViewById(R.id.ll_two_button).getVisibility() == View.VISIBLE && "维　修".equals(text(detail, R.id.bt_yellow)));
        assertEquals("转　单", text(detail, R.id.bt_blue));
        // While both repair and transfer show, the single-button bar is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.bt_single).getVisibility());
        Activity fix = open(detail.findViewById(R.id.bt_yellow), FixActivity.class);
        click(fix.findViewById(R.id.bt_submit));
        // Submitting with empty content is rejected with a hint and sends nothing.
        assertEquals("请输入维修内容", ShadowToast.getTextOfLatestToast());
        ((EditText) fix.findViewById(R.id.et_content)).setText("更换水泵轴承");
        click(fix.findViewById(R.id.bt_submit));
        toast("维修完成，等待报修人确认");
        assertTrue(fix.isFinishing());
        // A finished repair puts the order at status 5, waiting for the reporter.
        assertEquals(5, order(2).status);
        back(detail, fix);
        // After the repair the detail reloads and its single button turns into the supplement
        // action, using the same form activity.
        waitFor(() -> "补充".equals(text(detail, R.id.bt_single)));
        assertEquals("更换水泵轴承", text(detail, R.id.tv_fix_describe));
        Activity bc = open(detail.findViewById(R.id.bt_single), FixActivity.class);
        click(bc.findViewById(R.id.bt_submit));
        assertEquals("请输入补充内容", ShadowToast.getTextOfLatestToast());
        ((EditText) bc.findViewById(R.id.et_content)).setText("已加注润滑脂");
        click(bc.findViewById(R.id.bt_submit));
        toast("补充成功");
        assertEquals("已加注润滑脂", order(2).bc_content);
        // The supplement is stored in its own field and leaves the repair text unchanged.
        assertEquals("更换水泵轴承", order(2).wx_content);
        back(detail, bc);
        waitFor(() -> "已加注润滑脂".equals(text(detail, R.id.tv_supplement_content)));
        back(mine, detail);
        // After returning from the detail, the repaired order leaves the first tab and the
        // finished badge counts it.
        waitFor(() -> findRow(list(mine, 0), R.id.tv_num, "BX202506020002") == null);
        waitFor(() -> "2".equals(text(mine, R.id.tv_finish_num)));
    }

    @Test
    public void workerAcceptsAndMaintainsMaintenanceOrder() {
        MainActivity main = login(WORKER, PW, 0);
        Activity pool = open(main.findViewById(R.id.iv_maintain_order), MaintainOrderListActivity.class);
        View row = row(pool, R.id.tv_num, "WH202506050006");
        // Maintenance rows show the category line instead of a fault type.
        assertEquals("类　　别：巡检", text(row, R.id.tv_type));
        click(row.findViewById(R.id.bt_orange));
        dialogClick("确认接取此维护单？", "确定");
        toast("接单成功");
        waitFor(() -> findRow(pool, R.id.tv_num, "WH202506050006") == null);
        Activity mine = open(main.findViewById(R.id.iv_my_order), HomeMyOrderActivity.class);
        // The taken maintenance order appears under the in-progress tab (index 1), not the first
        // one.
        click(mine.findViewById(R.id.tab_hand_out));
        Activity detail = open(row(list(mine, 1), R.id.tv_num, "WH202506050006"), HomeMaintainOrderDetailActivity.class);
        waitFor(() -> "立即维护".equals(text(detail, R.id.bt_single)));
        Activity form = open(detail.findViewById(R.id.bt_single), MaintainActivity.class);
        click(form.findViewById(R.id.bt_submit));
        assertEquals("请输入维护内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_content)).setText("清扫柜内积尘");
        ((EditText) form.findViewById(R.id.et_change_content)).setText("更换指示灯");
        ((EditText) form.findViewById(R.id.et_run_content)).setText("运行正常");
        click(form.findViewById(R.id.bt_submit));
        toast("维护完成");
        // Submitting the maintenance form sets the order straight to status 6.
        assertEquals(6, order(6).status);
        back(detail, form);
        // Receiving the form's result makes the detail finish itself instead of reloading.
        assertTrue(detail.isFinishing());
        back(mine, detail);
        // Returning to the own-orders screen switches its pager to the finished tab, index 3.
        assertEquals(3, ((ViewPager2) mine.findViewById(R.id.viewPgaer)).getCurrentItem());
        View done = row(list(mine, 3), R.id.tv_num, "WH202506050006");
        assertEquals(View.VISIBLE, done.findViewById(R.id.status).getVisibility());
        Activity view = open(done, HomeMaintainOrderDetailActivity.class);
        waitFor(() -> "清扫柜内积尘".equals(text(view, R.id.tv_fix_describe)));
        assertEquals("更换指示灯", text(view, R.id.tv_change_content));
        assertEquals("运行正常", text(view, R.id.tv_run_content));
    }

    // A next page that fails (the server gone) keeps the rows already shown, in the pool and in the my-orders tab.
    @Test
    public void failedNextPageKeepsLoadedRows() {
        // Adds 20 orders with ids 20–39 and numbers built from the index, for example i = 0 gives
        // "BX20250607020". Each odd i is set to status 2 with the worker as repairer, so 10 are in
        // the worker's hands and the other 10 keep the default status.
        for (int i = 0; i < 20; i++) {
            Db.Order o = new Db.Order();
            o.id = 20 + i;
            o.cid = 1;
            o.location = 5;
            o.equ_title = "循环水泵";
            o.order_num = "BX202506070" + (20 + i);
            o.add_time = "2025-06-07 08:00:00";
            if (i % 2 == 1) {
                o.status = 2;
                o.wx_id = 2;
            }
            server.db.orders.add(o);
        }
        MainActivity main = login(WORKER, PW, 0);
        Activity pool = open(main.findViewById(R.id.iv_repair_order), RepairOrderListActivity.class);
        RecyclerView poolRows = pool.findViewById(R.id.recyclerview);
        // Both lists are expected to show 10 rows after the first load, so scrolling has a further
        // page to ask for.
        waitFor(() -> poolRows.getAdapter().getItemCount() == 10);
        Activity mine = open(main.findViewById(R.id.iv_my_order), HomeMyOrderActivity.class);
        RecyclerView mineRows = list(mine, 0);
        waitFor(() -> mineRows.getAdapter().getItemCount() == 10);
        // With the server stopped, the next-page request can only fail.
        server.stop();
        for (RecyclerView rows : new RecyclerView[]{poolRows, mineRows}) {
            // The empty-state view is a sibling found through the list's grandparent layout.
            View empty = ((View) rows.getParent().getParent()).findViewById(R.id.empty);
            // Clearing toasts makes sure the wait below reacts to this list's failure, not to an
            // earlier toast.
            ShadowToast.reset();
            // Scrolling to the last loaded row (index 9 of 10) triggers the next-page request.
            rows.scrollToPosition(9);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null || empty.getVisibility() == View.VISIBLE);
            // The failure must neither drop the loaded rows nor switch to the empty state.
            assertEquals(10, rows.getAdapter().getItemCount());
            assertEquals(View.GONE, empty.getVisibility());
        }
    }

    @Test
    public void faultTypeFilterNarrowsPool() {
        Db.Order o = new Db.Order();
        o.id = 10;
        o.cid = 1;
        o.location = 5;
        o.equ_title = "循环水泵";
        // A second open order with a fault type that the picker's filter can select.
        o.fault_type = "2";
        o.order_num = "BX202506060010";
        o.add_time = "2025-06-06 08:00:00";
        server.db.orders.add(o);
        MainActivity main = login(WORKER, PW, 0);
        Activity pool = open(main.findViewById(R.id.iv_repair_order), RepairOrderListActivity.class);
        row(pool, R.id.tv_num, "BX202506030001");
        row(pool, R.id.tv_num, "BX202506060010");
        click(pool.findViewById(R.id.ll_type));
        waitFor(() -> picker() != null);
        // Choosing picker entry 2 reloads the pool. Only the order with the matching fault type
        // stays, and the filter label shows the chosen type's name.
        pick(2);
        waitFor(() -> findRow(pool, R.id.tv_num, "BX202506030001") == null);
        assertEquals("故障类别：给排水故障", text(row(pool, R.id.tv_num, "BX202506060010"), R.id.tv_type));
        assertEquals("给排水故障", text(pool, R.id.tv_type));
    }

    @Test
    public void emptySearchKeywordsShowHints() {
        MainActivity main = login(CHARGE, PW, 0);
        Activity pool = open(main.findViewById(R.id.iv_repair_order), RepairOrderListActivity.class);
        Activity search = open(pool.findViewById(R.id.rightid), RepairOrderListSearchActivity.class);
        // Each search screen rejects an empty keyword with a toast before sending anything.
        click(search.findViewById(R.id.rightid));
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        Activity mpool = open(main.findViewById(R.id.iv_maintain_order), MaintainOrderListActivity.class);
        Activity msearch = open(mpool.findViewById(R.id.rightid), MaintainOrderListSearchActivity.class);
        ShadowToast.reset();
        click(msearch.findViewById(R.id.rightid));
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) msearch.findViewById(R.id.et_search)).setText("配电柜");
        click(msearch.findViewById(R.id.rightid));
        row(msearch, R.id.tv_num, "WH202506050006");
        Activity chose = open(row(msearch, R.id.tv_num, "WH202506050006").findViewById(R.id.bt_blue), ChoseActivity.class);
        click(chose.findViewById(R.id.bt_search));
        // The worker chooser uses its own, different hint for an empty search.
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // The list's own request ends here, not in the next test.
        row(chose, R.id.tv_name, "钱伟");
    }

    @Test
    public void archiveListsFinishedOrderAndTransferReadOnly() {
        MainActivity main = login(WORKER, PW, 0);
        click(main.findViewById(R.id.tab_mine));
        Activity archive = open(main.findViewById(R.id.iv_order), MyOrderListActivity.class);
        View row = row(archive, R.id.tv_num, "BX202505200005");
        assertEquals("故障类别：电气故障", text(row, R.id.tv_type));
        Activity detail = open(row, HomeFixOrderDetailActivity.class);
        waitFor(() -> "更换老化空开，紧固接线".equals(text(detail, R.id.tv_fix_describe)));
        // A finished order opened from the archive hides the whole action bar.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_buttons).getVisibility());
        Activity transfers = open(archive.findViewById(R.id.rightid), TransferListActivity.class);
        View t = row(transfers, R.id.tv_num, "BX202505200005");
        assertEquals("报修时间：2025-05-20 15:10", text(t, R.id.tv_time));
        assertEquals("设备名称：一号楼 一层配电室 配电柜A", text(t, R.id.tv_name));
        // Transfer rows reuse the type line to show who received the order.
        assertEquals("转给人员：王强", text(t, R.id.tv_type));
        Activity tdetail = open(t, HomeFixOrderDetailActivity.class);
        waitFor(() -> "BX202505200005".equals(text(tdetail, R.id.tv_order_num)));
        assertEquals(View.GONE, tdetail.findViewById(R.id.ll_buttons).getVisibility());
    }

    @Test
    public void reporterArchiveOpensReportReadOnly() {
        MainActivity main = login("13800000001", PW, 0);
        click(main.findViewById(R.id.tab_mine));
        Activity reports = open(main.findViewById(R.id.iv_report), MyReportListActivity.class);
        row(reports, R.id.tv_num, "BX202505200005");
        // The reporter's archive lists both seeded orders; the second one is opened and must also
        // be read-only.
        Activity detail = open(row(reports, R.id.tv_num, "BX202505280004"), HomeFixOrderDetailActivity.class);
        waitFor(() -> "重启交换机并更换故障光模块".equals(text(detail, R.id.tv_fix_describe)));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_buttons).getVisibility());
    }

    /**
     * Clicks the view and reads the intent the click started. It fails unless that intent names
     * the expected class, then builds the activity from that same intent through create, start and
     * resume.
     */
    private Activity open(View button, Class<? extends Activity> cls) {
        click(button);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent keeps the extras the app put on it, such as ids and
        // URLs.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(c.get(), c);
        return c.get();
    }

    private void back(Activity caller, Activity done) {
        // Hands the finished screen's result and data back to the caller. The intent that started
        // that screen is passed so the caller's result handler can match its request.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // A pause and resume runs the caller's onResume refresh as a real return would. This is
        // skipped when the result already made the caller finish, or when the caller has no
        // controller here.
        if (!caller.isFinishing() && controllers.containsKey(caller)) controllers.get(caller).pause().resume();
        settle(200);
    }

    /**
     * Looks up the row across the activity's whole window, not a single list.
     */
    private View row(Activity a, int id, String s) {
        return row(a.getWindow().getDecorView(), id, s);
    }

    private View findRow(Activity a, int id, String s) {
        return findRow(a.getWindow().getDecorView(), id, s);
    }
}
