// Stand-in for the IM SDK's response annotation com.netease.nimlib.biz.response.PacketInfo (the SDK
// is not served in a usable version): the tree's response copies name with it the service id and
// the command ids whose replies they parse, under the element names each copy gives them.
package com.netease.nimlib.biz.response;

public @interface PacketInfo {
    int serviceId() default 0;

    String[] commandId() default {};

    int type() default 0;

    String[] value() default {};

    String[] cmd() default {};

    String[] subtypes() default {};
}
