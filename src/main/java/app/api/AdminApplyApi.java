package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.ChangeAdmin;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

import i.b0;

import java.util.List;
import java.util.Map;

/**
 * Service interface for applying to become an administrator, including an SMS code, a user lookup
 * and a file upload.
 */
public interface AdminApplyApi {

    @k.y.m("applyForAdmin/getSmsCode")
    k.b_2<DataContainor<Object>> sendAdminSmsCode(@k.y.r("mobile") String number);

    @k.y.m("applyForAdmin/queryTmcUsersByName")
    k.b_2<DataContainor<List<UnionUser>>> queryUsersByName(
            @k.y.r("customerId") String customerId,
            @k.y.r("name") String name
    );

    /**
     * Multipart request: the Authorization header value is sent as a b0 part, followed by the file
     * part.
     */
    @k.y.j_2
    @k.y.m("applyForAdmin/fileUpload")
    k.b_2<DataContainor<ChangeAdmin>> uploadAdminFile(
            @k.y.o("Authorization") b0 token,
            @k.y.o i.w.b_2 file
    );

    /**
     * The map is sent as a group of form fields, not as a JSON body.
     */
    @k.y.m("applyForAdmin/commitApply")
    k.b_2<DataContainor<Object>> commitAdminApply(@k.y.s Map<String, String> map);
}
