/*
 * Builds the Retrofit call that lists users for a QueryUser, using the UserApi given to invoke.
 * EmployeeQueryTask fills the query with paging, keyword and, for non-admins, their own mobile and
 * user name, then passes this function to UserApiProvider.execute.
 */
package app.viewmodel;

import retrofit2.Call;
import app.api.UserApi;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.Employee;
import nortavel.zhihuiyou.com.zhytmc.model.QueryUser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmployeeQueryRequest extends Lambda<Call<DataContainor<Record<Employee>>>>
        implements Function1<UserApi, Call<DataContainor<Record<Employee>>>> {
   public final QueryUser query;
   
   @Override
   public final Call<DataContainor<Record<Employee>>> invoke(UserApi api) {
      Intrinsics.checkParameterIsNotNull(api, "$receiver");
      return api.listUsers(this.query);
   }
   
   public EmployeeQueryRequest(QueryUser query) {
      super(1);
      this.query = query;
   }
}
