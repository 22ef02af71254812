// Stand-in for Alibaba OpenIM's YWContactHeadLoadHelper (not served): the avatar loader handed to
// custom conversation rows; the stand-in has no avatars to load.
package com.alibaba.mobileim.kit.contact;

public class YWContactHeadLoadHelper {
}
