/*
 * Plain mutable bean pairing a parameter id with its name; both fields start null and each setter
 * stores whatever it is given.
 */
package net.ralbedex.edt.barcode.ag.data;

public class DesignParamData {

    private String paramId;
    private String paramName;

    public String getParamId() {
        return this.paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getParamName() {
        return this.paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }
}
