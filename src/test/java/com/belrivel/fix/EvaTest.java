/*
 * Robolectric tests of the evaluation flows, run against a test server whose database the tests
 * read and change directly. They cover the safety evaluation of repair reports from the list and
 * from the detail screen, and grading a confirmed order. Each test logs in, opens the screen,
 * waits for the asynchronous loads, acts, and then checks both the screen and the stored records.
 */
package com.belrivel.fix;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.fix.activity.EvaRepairActivity;
import com.belrivel.fix.activity.EvaScoreActivity;
import com.belrivel.fix.activity.HomeEvaRepairDetailActivity;
import com.belrivel.fix.activity.HomeFixOrderDetailActivity;
import com.belrivel.fix.view.PjDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A tall screen lets the lists lay out all their rows, so the row lookups find them.
 */
@Config(qualifiers = "h1200dp")
public class EvaTest extends ServerTestBase {

    /**
     * Balance of one user: records of type "1" add their integral, all others subtract it.
     */
    private int points(int uid) {
        return server.db.points.stream().filter(p -> p.uid == uid).mapToInt(p -> p.type.equals("1") ? p.integral : -p.integral).sum();
    }

    private EvaRepairActivity openEvaluation() {
        // Set before login, so the to-do list starts with two reports, which is the row count
        // waited for below.
        order(2).sq = "2";
        login("13800000004", "123456", 0).findViewById(R.id.eva_order).performClick();
        EvaRepairActivity a = (EvaRepairActivity) started(EvaRepairActivity.class);
        // Lists load asynchronously, so the rows are waited for, not read at once.
        waitFor(() -> list(a, 0).getChildCount() == 2);
        return a;
    }

    // List: agree to one report and refuse another; both leave the to-do tab for the done tab with the evaluation.
    @Test
    public void agreeAndRefuseFromList() {
        EvaRepairActivity a = openEvaluation();
        assertEquals("2", badge(a, R.id.tv_un_eva_num));
        assertEquals("1", badge(a, R.id.tv_finish_num));
        int reporter = points(1);
        // The orange button agrees; the checks below show this report stored as agreed.
        row(list(a, 0), R.id.tv_num, "BX202506030001").findViewById(R.id.bt_orange).performClick();
        // Waits for both the row leaving and the badge dropping, because they update separately.
        waitFor(() -> list(a, 0).getChildCount() == 1 && badge(a, R.id.tv_un_eva_num).equals("1"));
        assertEquals("评分成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", badge(a, R.id.tv_finish_num));
        row(list(a, 0), R.id.tv_num, "BX202506020002").findViewById(R.id.bt_blue).performClick();
        waitFor(() -> list(a, 0).getChildCount() == 0 && badge(a, R.id.tv_un_eva_num).equals("0"));
        assertEquals("3", badge(a, R.id.tv_finish_num));
        assertEquals(4, order(1).safety_id);
        assertEquals("2", order(1).sq);
        assertEquals(4, order(2).safety_id);
        assertEquals("1", order(2).sq);
        // Only the agreed report's reporter gains 5 points; the refusal adds nothing.
        assertEquals(reporter + 5, points(1));
        a.findViewById(R.id.tab_finish).performClick();
        // The done tab held one report and gains the two just evaluated.
        waitFor(() -> list(a, 1).getChildCount() == 3);
        assertTrue(a.findViewById(R.id.tab_finish).isSelected());
        View agreed = row(list(a, 1), R.id.tv_num, "BX202506030001"), refused = row(list(a, 1), R.id.tv_num, "BX202506020002");
        assertEquals("同意，属于安全隐患", text(agreed, R.id.tv_eva_result));
        assertEquals("拒绝，不属于安全隐患", text(refused, R.id.tv_eva_result));
        assertEquals("孙丽", text(refused, R.id.tv_eva_name));
    }

    // Detail: the report awaiting a score is agreed to on its detail screen, which then shows the evaluation.
    @Test
    public void evaluateOnDetail() {
        EvaRepairActivity a = openEvaluation();
        // A click on the row body, not on its buttons, opens the detail.
        row(list(a, 0), R.id.tv_num, "BX202506030001").performClick();
        HomeEvaRepairDetailActivity d = (HomeEvaRepairDetailActivity) started(HomeEvaRepairDetailActivity.class);
        TextView safe = d.findViewById(R.id.tv_is_safe_type);
        waitFor(() -> safe.getText().length() > 0);
        assertEquals("是(待评分)", safe.getText().toString());
        // The evaluation area stays hidden until an evaluation exists.
        assertEquals(View.GONE, d.findViewById(R.id.ll_eva).getVisibility());
        d.findViewById(R.id.bt_accept).performClick();
        waitFor(() -> d.findViewById(R.id.ll_eva).getVisibility() == View.VISIBLE);
        assertEquals("是", safe.getText().toString());
        // After accepting, the action buttons are hidden, so the report cannot be evaluated twice.
        assertEquals(View.GONE, d.findViewById(R.id.ll_button).getVisibility());
        assertEquals("孙丽", text(d, R.id.tv_eva_name));
        assertEquals("同意，属于安全隐患", text(d, R.id.tv_eva_result));
        assertEquals(4, order(1).safety_id);
    }

    // Grade a confirmed order; submitting with no level asks for one, then the chosen level is stored and paid.
    @Test
    public void gradeConfirmedOrder() {
        // Another account, one that grades orders, opens the grading screen.
        login("13800000003", "123456", 0).findViewById(R.id.eva_repair).performClick();
        EvaScoreActivity a = (EvaScoreActivity) started(EvaScoreActivity.class);
        waitFor(() -> list(a, 0).getChildCount() == 1);
        assertEquals(List.of("工单编号：BX202505280004"), texts(list(a, 0), R.id.tv_num));
        assertEquals("1", badge(a, R.id.tv_un_eva_num));
        assertEquals("2", badge(a, R.id.tv_finish_num));
        int worker = points(5);
        row(list(a, 0), R.id.tv_num, "BX202505280004").performClick();
        HomeFixOrderDetailActivity d = (HomeFixOrderDetailActivity) started(HomeFixOrderDetailActivity.class);
        TextView button = d.findViewById(R.id.bt_single);
        // The button appears and gets its text only after the detail loads.
        waitFor(() -> button.getVisibility() == View.VISIBLE && button.getText().toString().equals("评级"));
        button.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PjDialog);
        Dialog pj = ShadowDialog.getLatestDialog();
        RecyclerView levels = pj.findViewById(R.id.recyclerview);
        // The level dialog loads its four levels before any can be picked.
        waitFor(() -> levels.getChildCount() == 4);
        // Submitting with no level is refused on the device, so the dialog stays open.
        pj.findViewById(R.id.submit).performClick();
        assertEquals("请选择级别", ShadowToast.getTextOfLatestToast());
        assertTrue(pj.isShowing());
        ((View) withText(levels, "良好(+8分)").getParent()).performClick();
        settle(100);
        pj.findViewById(R.id.submit).performClick();
        // Submitting asks for confirmation first, and the level is only stored after it.
        dialogClick("提交后内容不可修改哦", "确定");
        waitFor(() -> d.findViewById(R.id.ll_grade).getVisibility() == View.VISIBLE);
        assertEquals("评级成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, d.findViewById(R.id.ll_buttons).getVisibility());
        assertEquals(7, order(4).status);
        assertEquals(2, order(4).is_id);
        assertEquals("良好", order(4).pj_content);
        // The worker gains the 8 points that the chosen level's label names.
        assertEquals(worker + 8, points(5));
    }
}
