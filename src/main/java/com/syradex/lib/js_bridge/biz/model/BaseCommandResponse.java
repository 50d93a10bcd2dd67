package com.syradex.lib.js_bridge.biz.model;

/**
 * 命令的结果
 **/
public class BaseCommandResponse {}
