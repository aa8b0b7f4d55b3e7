/*
 * Declares Retrofit POST endpoints for listing invitations, the manager verify page, verifying,
 * marking viewed, accepting and sending invitations. The three list endpoints share one shape: a
 * body filter plus cursor and limit query parameters, returning MemberInvitation pages inside
 * DataContainor.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.ActionResult;
import nortavel.zhihuiyou.com.zhytmc.model.InvitationRequest;
import nortavel.zhihuiyou.com.zhytmc.model.InviteActionAdmin;
import nortavel.zhihuiyou.com.zhytmc.model.InviteActionUser;
import nortavel.zhihuiyou.com.zhytmc.model.MemberInvitation;
import nortavel.zhihuiyou.com.zhytmc.model.MemberInvite;

import java.util.Map;

public interface InvitationApi {

    @POST("invitation/myInviteList")
    Call<DataContainor<Record<MemberInvitation>>> listMyInvitations(
            @Body InvitationRequest p,
            @Query("cursor") int cursor,
            @Query("limit") int limit
    );

    /**
     * Same body and paging parameters as the personal list; only the endpoint path differs.
     */
    @POST("invitation/managerVerifyPage")
    Call<DataContainor<Record<MemberInvitation>>> listManagerVerifyPage(
            @Body InvitationRequest p,
            @Query("cursor") int cursor,
            @Query("limit") int limit
    );

    @POST("invitation/verify")
    Call<DataContainor<Object>> verifyInvitation(@Body InviteActionAdmin p);

    /**
     * Here the filter is a plain string map rather than an InvitationRequest.
     */
    @POST("invitation/userNotViewList")
    Call<DataContainor<Record<MemberInvitation>>> listUnviewedInvitations(
            @Body Map<String, String> p,
            @Query("cursor") int cursor,
            @Query("limit") int limit
    );

    @POST("invitation/setView")
    Call<DataContainor<Object>> setInvitationView(@Body Map<String, String> p);

    @POST("invitation/inviteAccept")
    Call<DataContainor<Object>> acceptInvitation(@Body InviteActionUser p);
    /**
     * Sending an invitation returns an ActionResult instead of the untyped Object that the other
     * actions use.
     */
    @POST("invitation/invite")
    Call<DataContainor<ActionResult>> sendInvitation(@Body MemberInvite p);
}
