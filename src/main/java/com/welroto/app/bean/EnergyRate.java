/*
 * Holds one response of order data: a result code, a message, a success flag, a total, and a list
 * of ResultData rows. Each ResultData is one electricity-fee order, with its order and merchant
 * numbers, the user, the account and region, a numeric state, the price and two time strings. All
 * fields are mutable and are reached only through plain getters and setters.
 */
package com.welroto.app.bean;

import java.util.List;

public class EnergyRate {

    private int code;
    private String message;
    private boolean success;
    /**
     * total is stored apart from resultData, so it need not equal the list's size.
     */
    private int total;
    /**
     * This is null until set. getResultData returns the stored list itself, so changes through it
     * affect this object.
     */
    private List<ResultData> resultData;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultData> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultData> resultData) {
        this.resultData = resultData;
    }

    /**
     * One order row; PowerRateAdapter reads its getters to fill one list item.
     */
    public static class ResultData {

        /**
         * userId is a boxed Long and may be null; the adapter does not show it.
         */
        private Long userId;
        private String orderNo;
        /**
         * payExpiryTime and createTime start as empty strings, so their getters return "" rather
         * than null unless null is set explicitly.
         */
        private String payExpiryTime="";
        private String merchantNo;
        private String accountNumber;
        private String payRegion;
        /**
         * state is a boxed Integer holding codes 1 to 9 that the adapter turns into labels. A null
         * here makes the adapter's switch throw.
         */
        private Integer state;
        private String createTime="";
        /**
         * payPrice is kept as text and is shown without any number formatting.
         */
        private String payPrice;

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayExpiryTime() {
            return payExpiryTime;
        }

        public void setPayExpiryTime(String payExpiryTime) {
            this.payExpiryTime = payExpiryTime;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayRegion() {
            return payRegion;
        }

        public void setPayRegion(String payRegion) {
            this.payRegion = payRegion;
        }
    }
}
