package com.telrerex.flappymiley;

public final class R {
	public static final class attr {
	}
	public static final class drawable {
		public static final int background=0x7f020000;
		public static final int deadflappy=0x7f020001;
		public static final int flappy=0x7f020002;
		public static final int flappy2=0x7f020003;
		public static final int gameicon=0x7f020004;
		public static final int gameover=0x7f020005;
		public static final int getready=0x7f020006;
		public static final int pipe=0x7f020007;
		public static final int pipe2=0x7f020008;
		public static final int platform=0x7f020009;
		public static final int restartbutton=0x7f02000a;
		public static final int scoreboard=0x7f02000b;
		public static final int tap=0x7f02000c;
		public static final int texturefont01=0x7f02000d;
	}
	public static final class string {
		public static final int gl2jni_activity=0x7f030000;
	}
}
