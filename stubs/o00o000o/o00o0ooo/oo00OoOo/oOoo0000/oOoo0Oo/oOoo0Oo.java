// Stand-in for the WeChat mini-program launch code that NativeAd.openMiniProgram looks for by this name before it
// opens a mini program; the launch itself goes through app.wechat.open.*. Empty: only its presence is checked.
package o00o000o.o00o0ooo.oo00OoOo.oOoo0000.oOoo0Oo;

public final class oOoo0Oo {
}
