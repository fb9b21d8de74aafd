/*
 * Holds one page of hot search words: a list of Wordlist entries, each with only a name, plus a
 * Pagination block that tells where the page sits in the whole result. Both are non-static inner
 * classes, so creating them needs an enclosing HotSearchDataEntity.
 */
package com.ixronex.app.model.entity;

public class HotSearchDataEntity {
    private Pagination pagination;
    private java.util.List<Wordlist> wordlist;

    public Pagination getPagination() {
        return this.pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public java.util.List<Wordlist> getWordlist() {
        return this.wordlist;
    }

    public void setWordlist(java.util.List<Wordlist> wordlist) {
        this.wordlist = wordlist;
    }

    public class Wordlist {


        private String name;


        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }


    /**
     * This Pagination is its own type, separate from the same-named classes in other entities, so
     * an instance of one cannot be passed where another is expected.
     */
    public class Pagination {


        private int page_total;
        private int item_total;
        /**
         * Read through getNext rather than isNext; defaults to false when never set.
         */
        private boolean next;
        private int current_page;

        public void setPage_total(int page_total) {
            this.page_total = page_total;
        }

        public int getPage_total() {
            return this.page_total;
        }

        public void setItem_total(int item_total) {
            this.item_total = item_total;
        }

        public int getItem_total() {
            return this.item_total;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

        public boolean getNext() {
            return this.next;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getCurrent_page() {
            return this.current_page;
        }

    }


}
