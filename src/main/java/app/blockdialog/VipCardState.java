/*
 * Holds the counter that VipCardClickListener appends to its VIP launch tag; the counter starts at
 * 0.
 */
package app.blockdialog;

/**
 * VIP卡片状态
 * 
 * 使用位置：VipCardClickListener.onClick()，拼接在启动参数之后
 */
public final class VipCardState {

    public static int sequence = 0;
}
