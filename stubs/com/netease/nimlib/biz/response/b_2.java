// Stand-in for the IM SDK's response annotation com.netease.nimlib.biz.response.b_2 (the SDK is not
// served in a usable version): the tree's response copies under biz/e name with it the service id
// (a) and the command ids (b) whose replies they parse.
package com.netease.nimlib.biz.response;

public @interface b_2 {
    int a();

    String[] b();
}
