// Stand-in for cmbapi.CMBResponse (CMB pay SDK, not served).
package cmbapi;

public class CMBResponse {
    public int respCode;
    public String respMsg;
}
