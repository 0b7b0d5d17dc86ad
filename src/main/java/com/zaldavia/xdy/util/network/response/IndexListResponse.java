package com.zaldavia.xdy.util.network.response;

import java.util.List;

public class IndexListResponse {

    /**
     * records : [{"id":1,"name":"iPhone X","picUrl":"upload/phone/1.png","initialPrice":"3000","recyclingNum":"120","classify":{"id":1,"name":"苹果"}}]
     */

    private List<RecordsBean> records;

    /**
     * This is null when the reply has no records key. Check for null before iterating.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private long id;
        private String name;
        private String picUrl;
        /**
         * initialPrice and recyclingNum arrive as strings, e.g. "3000" and "120", and must be
         * parsed before any arithmetic.
         */
        private String initialPrice;
        private String recyclingNum;
        private ClassifyBean classify;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getInitialPrice() {
            return initialPrice;
        }

        public String getRecyclingNum() {
            return recyclingNum;
        }

        public ClassifyBean getClassify() {
            return classify;
        }

        /**
         * Only name is mapped; the id inside classify is dropped.
         */
        public static class ClassifyBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
