/*
 * Reads a company reply whose result holds the company name and its Account list. Unlike the other
 * response models here, it does not extend ResponseModel, so it carries no status or msg.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import nortavel.zhihuiyou.com.zhytmc.model.Account;

import java.util.List;

/**
 * A company with its accounts, as the company screen shows it.
 */
public class RpFirmModel {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String name;
        private List<Account> accountInfos;

        public String getName() {
            return name;
        }

        public List<Account> getAccountInfos() {
            return accountInfos;
        }
    }
}
