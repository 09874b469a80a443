// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat (not obtainable here): the WeChat-friends platform's name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
