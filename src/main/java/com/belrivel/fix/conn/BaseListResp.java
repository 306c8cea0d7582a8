/*
 * Generic response for paged lists: adds rows, the page number, the page count and four count
 * fields to BaseResp. page and total_page stay as the strings received.
 */
package com.belrivel.fix.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list response: data rows, page, total_page, and per-tab counts in list.one..four.
 */
public class BaseListResp<T> extends BaseResp {

    private List<T> data;
    private String page;
    private String total_page;
    private ListBean list;

    /**
     * A missing data field becomes an empty list that is stored, so callers need no null check and
     * later calls return that same list.
     */
    public List<T> getData() {
        if (data == null)
            data = new ArrayList<>();
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    /**
     * Returns null when the response carries no list object.
     */
    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Kept as strings; callers must parse them to use them as numbers.
         */
        private String one;
        private String two;
        private String three;
        private String four;

        public String getOne() {
            return one;
        }

        public void setOne(String one) {
            this.one = one;
        }

        public String getTwo() {
            return two;
        }

        public void setTwo(String two) {
            this.two = two;
        }

        public String getThree() {
            return three;
        }

        public void setThree(String three) {
            this.three = three;
        }

        public String getFour() {
            return four;
        }

        public void setFour(String four) {
            this.four = four;
        }
    }
}
