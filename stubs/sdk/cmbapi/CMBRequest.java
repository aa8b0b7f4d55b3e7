// Stand-in for cmbapi.CMBRequest (CMB pay SDK, not served).
package cmbapi;

public class CMBRequest {
    public String requestData, CMBJumpAppUrl, CMBH5Url, method;
    public boolean isShowNavigationBar;
}
