// Stand-in for the repair app's backend database: the data the stand-in server (RepairServer) keeps,
// read from the seed file (stubs/seed.json) with Gson and changed by the API calls.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Db {

    public List<Company> companies = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Location> locations = new ArrayList<>();
    public List<FaultType> faultTypes = new ArrayList<>();
    public List<Device> devices = new ArrayList<>();
    public List<Doc> docs = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Transfer> transfers = new ArrayList<>();
    public List<Point> points = new ArrayList<>();
    public List<Level> levels = new ArrayList<>();
    public List<Help> helps = new ArrayList<>();
    public List<FeedbackType> feedbackTypes = new ArrayList<>();
    public List<Feedback> feedbacks = new ArrayList<>();
    public List<Version> versions = new ArrayList<>();
    public List<Application> applications = new ArrayList<>();
    /** The last API request body as decrypted (not seeded; for tests). */
    public transient volatile String lastBody;
    /** Last SMS code sent per mobile. */
    public Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Web pages by path (served on the app's hosts). */
    public Map<String, String> pages = new LinkedHashMap<>();
    /** Object store: key → bytes. */
    public Map<String, byte[]> objects = new LinkedHashMap<>();
    /** Points rules text (Mycenter/info) and contact text (Login/contact_us). */
    public String info = "";
    public String contact = "";

    public static class Company {
        public int id;
        public String title, picurl = "";
    }

    /** A user's place and roles in one company. typeid non-empty = a worker with that fix type. */
    public static class Member {
        public int cid;
        public String is_incharge = "0", is_safety = "0", typeid = "", job_name = "", group_name = "", address_name = "";
    }

    public static class User {
        public int id;
        public String mobile, password, username, avatar = "";
        public boolean experience;
        public List<Member> companies = new ArrayList<>();
    }

    /** pid 0 = a building/area, otherwise a place inside location pid. */
    public static class Location {
        public int id, pid, cid;
        public String title;
    }

    public static class FaultType {
        public int id, cid;
        public String title;
    }

    public static class Device {
        public int id, cid, location;
        public String code, title, serial, html = "";
    }

    public static class Doc {
        public int id, gid;
        public String title, file;
    }

    /**
     * A work order. type "1" = repair report, "2" = inspection (巡检), "3" = upkeep (保养).
     * status: 1 new, 2 taken by the worker, 3 assigned by the person in charge, 4 transferred,
     * 5 repaired (reporter to confirm; supplement allowed), 6 confirmed / maintained (to be graded),
     * 7 graded. Times are "yyyy-MM-dd HH:mm:ss"; empty = not yet.
     */
    public static class Order {
        public int id, cid, gid, location, bx_id, wx_id, zg_id, zd_id, safety_id, pj_id, is_id;
        public String type = "1", bx_type = "", order_num, equ_num = "", equ_title = "", bx_tel = "", fault_type = "",
                sq = "1", content = "", picture = "", video = "", voice = "", length = "",
                add_time = "", last_time = "", wx_time = "", zg_time = "", zd_time = "", end_time = "",
                wx_content = "", wx_content1 = "", wx_content2 = "", bc_content = "",
                safety_time = "", safety_content = "", pj_time = "", pj_content = "";
        public int status = 1, zg_num = 1, zd_num = 1;
    }

    public static class Transfer {
        public int id, oid, from_uid, to_uid;
        public String add_time;
    }

    /** kind "report" or "fix"; type "1" = gained, "2" = spent. */
    public static class Point {
        public int uid, cid;
        public String kind, title, type = "1", addtime;
        public int integral;
    }

    /** Grade levels of integral_set: grading an order gives the worker the level's points. */
    public static class Level {
        public int id, integral;
        public String title;
    }

    public static class Help {
        public int is_top = 2;
        public String issue, answer;
    }

    public static class FeedbackType {
        public int typeid;
        public String title;
    }

    public static class Feedback {
        public int uid, cid;
        public String typeid, content, add_time;
    }

    public static class Version {
        public int app_id, version_id;
        public String version_name, update_note = "", app_link = "", is_required = "0", file_md = "";
    }

    public static class Application {
        public String name, company, mobile, email, add_time;
    }
}
