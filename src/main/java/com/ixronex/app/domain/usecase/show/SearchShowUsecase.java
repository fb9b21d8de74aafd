/*
 * Sends the search text, per and page_no with the auth code to showModuleRepository.searchShow, in
 * the same way SearchNewsUsecase does but through ShowUseCase's repository.
 */
package com.ixronex.app.domain.usecase.show;

import io.reactivex.Flowable;

public class SearchShowUsecase extends ShowUseCase {
        private String auth_code;
        private String searchvalue;
        private String per;
        /**
         * getPer returns the raw field, so it reports null even when the request falls back to 20;
         * page_no is an int, while per is a String.
         */
        private int page_no;

        public void setAuth_code(String auth_code) {
            this.auth_code = auth_code;
        }

        public String getSearchvalue() {
            return searchvalue;
        }

        public void setSearchvalue(String searchvalue) {
            this.searchvalue = searchvalue;
        }

        public String getPer() {
            return per;
        }

        public void setPer(String per) {
            this.per = per;
        }

        public int getPage_no() {
            return page_no;
        }

        public void setPage_no(int page_no) {
            this.page_no = page_no;
        }

        @Override
        protected Flowable buildUseCaseObservable() {
            // Asks for per results per page, or 20 if per was never set. page_no is an int and is 0 if never set.
            return showModuleRepository.searchShow(auth_code,searchvalue,per != null ? per : "20",page_no);
        }
}
