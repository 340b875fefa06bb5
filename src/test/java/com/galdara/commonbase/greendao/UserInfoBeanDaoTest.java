/*
 * Checks that the stored user stays a single row across two logins and an update through
 * UserUtils, and that this row can be read back from a new database session on the same file. The
 * login helper writes the way the test's own comment describes: it clears the table first, then
 * inserts. The test starts from an empty table, so the first assertion holds only when no user is
 * stored yet.
 */
package com.galdara.commonbase.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galdara.commonbase.application.CommonApplication;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The logged-in user: one row, written as the login screens do, kept across a restart. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoBeanDaoTest {

    @Test
    public void keepsOneUserAcrossLoginsAndReopen() {
        assertNull(UserUtils.getUserInfo());
        UserInfoBeanDao dao = CommonApplication.getDaoSession().getUserInfoBeanDao();
        // Each login deletes every row before inserting, so the second login replaces the first.
        login(dao, 1, "first");
        login(dao, 2, "second");

        UserInfoBean user = UserUtils.getUserInfo();
        assertEquals(Integer.valueOf(2), user.getUserId());
        user.setIsPassword("1");
        UserUtils.saveUserInfo(user);
        // Saving the edited user updates the row in place; the count stays 1.
        assertEquals(1, dao.count());

        // a new database session on the same file, as after a restart
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "common.db");
        // The new session has no cached objects, so these values come from the file itself.
        List<UserInfoBean> rows = new DaoMaster(helper.getWritableDb()).newSession().getUserInfoBeanDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("second", rows.get(0).getUserName());
        assertEquals("token2", rows.get(0).getToken());
        assertEquals("1", rows.get(0).getIsPassword());
    }

    /**
     * Clears the table, then inserts a user whose token is derived from the id, so id 2 gives
     * token2.
     */
    private static void login(UserInfoBeanDao dao, int id, String name) {
        dao.deleteAll();
        UserInfoBean bean = new UserInfoBean();
        bean.setUserId(id);
        bean.setUserName(name);
        bean.setToken("token" + id);
        dao.insertOrReplace(bean);
    }
}
