// Stand-in for com.kakao.adfit.model.Mechanism of the ads SDK (not served by any registry): the kind of
// handler that caught an exception, as the SDK's error reports name it.
package com.kakao.adfit.model;

public class Mechanism {
    public String type;
    public Boolean handled;
}
