package com.obveno.austrocean.ad;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int nerotrasp=0x7f050000;
    }
    public static final class dimen {
        public static final int padding_large=0x7f060002;
        public static final int padding_medium=0x7f060001;
        public static final int padding_small=0x7f060000;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int b=0x7f020001;
        public static final int c=0x7f020002;
        public static final int d=0x7f020003;
        public static final int e=0x7f020004;
        public static final int f=0x7f020005;
        public static final int g=0x7f020006;
        public static final int h=0x7f020007;
        public static final int i=0x7f020008;
        public static final int ic_action_search=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int info=0x7f02000b;
        public static final int j=0x7f02000c;
        public static final int k=0x7f02000d;
        public static final int l=0x7f02000e;
        public static final int lavagna=0x7f02000f;
        public static final int logo=0x7f020010;
        public static final int m=0x7f020011;
        public static final int n=0x7f020012;
        public static final int o=0x7f020013;
        public static final int p=0x7f020014;
        public static final int q=0x7f020015;
        public static final int r=0x7f020016;
        public static final int s=0x7f020017;
        public static final int saved=0x7f020018;
        public static final int screen=0x7f020019;
        public static final int sense=0x7f02001a;
        public static final int sep1=0x7f02001b;
        public static final int sep2=0x7f02001c;
        public static final int sep3=0x7f02001d;
        public static final int sep4=0x7f02001e;
        public static final int sep5=0x7f02001f;
        public static final int sep6=0x7f020020;
        public static final int setting=0x7f020021;
        public static final int t=0x7f020022;
        public static final int u=0x7f020023;
        public static final int v=0x7f020024;
        public static final int w=0x7f020025;
        public static final int x=0x7f020026;
        public static final int y=0x7f020027;
        public static final int z=0x7f020028;
    }
    public static final class id {
        public static final int CheckBox01=0x7f0a000d;
        public static final int CheckBox02=0x7f0a000c;
        public static final int TextView01=0x7f0a000b;
        public static final int TextView02=0x7f0a000f;
        public static final int area=0x7f0a0015;
        public static final int checkBox1=0x7f0a000e;
        public static final int chronometer1=0x7f0a0014;
        public static final int dimesione_scr=0x7f0a0011;
        public static final int editText1=0x7f0a000a;
        public static final int gallery1=0x7f0a0000;
        public static final int imageView1=0x7f0a0003;
        public static final int menu_help=0x7f0a0018;
        public static final int menu_salvati=0x7f0a0017;
        public static final int menu_settings=0x7f0a0016;
        public static final int pubblic=0x7f0a0013;
        public static final int salva=0x7f0a0012;
        public static final int screen1=0x7f0a0001;
        public static final int scrollView1=0x7f0a0002;
        public static final int testo=0x7f0a0005;
        public static final int textView1=0x7f0a0006;
        public static final int textView2=0x7f0a0009;
        public static final int textView3=0x7f0a0007;
        public static final int titolo=0x7f0a0004;
        public static final int toggleButton1=0x7f0a0008;
        public static final int voce_check=0x7f0a0010;
    }
    public static final class layout {
        public static final int activity_immagini=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_sensori=0x7f030002;
        public static final int imposta=0x7f030003;
        public static final int lavagna=0x7f030004;
    }
    public static final class menu {
        public static final int activity_immagini=0x7f090000;
        public static final int activity_imposta=0x7f090001;
        public static final int activity_main=0x7f090002;
        public static final int activity_sensori=0x7f090003;
    }
    public static final class raw {
        public static final int en2=0x7f040000;
        public static final int es2=0x7f040001;
        public static final int it2=0x7f040002;
        public static final int sound=0x7f040003;
    }
    public static final class string {
        public static final int alto=0x7f07000b;
        public static final int app_name=0x7f070000;
        public static final int basso=0x7f070009;
        public static final int cancella=0x7f07000f;
        public static final int cancellatutti=0x7f070012;
        public static final int clicca=0x7f070011;
        public static final int digitale=0x7f07000e;
        public static final int dimensione=0x7f070015;
        public static final int invia=0x7f070010;
        public static final int manuale=0x7f07000c;
        public static final int medio=0x7f07000a;
        public static final int menu_settings=0x7f070003;
        public static final int messaggio=0x7f070013;
        public static final int nomefile=0x7f070004;
        public static final int salva=0x7f070007;
        public static final int salvati=0x7f07000d;
        public static final int scritturamanuale=0x7f070005;
        public static final int sensibilita=0x7f070008;
        public static final int testo=0x7f070002;
        public static final int title_activity_main=0x7f070006;
        public static final int titolo=0x7f070001;
        public static final int voce=0x7f070014;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
    }
}
