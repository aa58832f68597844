/*
 * Holds int id constants in two forms and defines no methods or mutable state, so there is no call
 * order to keep. The first part gives fixed literal numbers to letter-named fields, with a few
 * fields named for a purpose taking a letter's place; the plain groups and the Small groups
 * alternate by value, so that read in numeric order every literal from 2131296260 to 2131297467
 * rises without a repeat. The second part copies each value from the same-named field of R.id and
 * is split into sections by screen. Literal fields are compile-time constants that javac inlines
 * into any class that reads them, so a changed value takes effect only where that class is
 * recompiled.
 */
package app.resources;

import brinoria.malayalam.calendar.R;

/**
 * Raw view id constants.
 */
public final class ViewIds {

	/**
	 * The 26 fields of this group rise from 2131296427 to 2131296472 in declaration order, with
	 * steps between 1 and 7. viewIdSmallA0 continues the sequence at 2131296473, one step above
	 * viewIdZ, so the next free number between the two groups does not exist. The letter run has
	 * no viewIdM, because tossCard takes that slot.
	 */
	public static final int viewIdA = 2131296427;
	public static final int viewIdB = 2131296428;
	public static final int viewIdC = 2131296430;
	public static final int viewIdD = 2131296431;
	public static final int viewIdE = 2131296435;
	public static final int viewIdF = 2131296437;
	public static final int viewIdG = 2131296438;
	public static final int viewIdH = 2131296439;
	public static final int viewIdI = 2131296440;
	public static final int viewIdJ = 2131296441;
	public static final int viewIdK = 2131296442;
	public static final int viewIdL = 2131296443;
	/**
	 * tossCard takes the M slot at 2131296450, between viewIdL (2131296443) and viewIdN
	 * (2131296452). The other toss-prefixed fields, tossRootLayout at 2131296359 and tossButton at
	 * 2131296426, sit in the first Small group, so fields sharing a prefix are found by searching
	 * the name, not by reading one block.
	 */
	public static final int tossCard = 2131296450;
	public static final int viewIdN = 2131296452;
	public static final int viewIdO = 2131296453;
	public static final int viewIdP = 2131296456;
	public static final int viewIdQ = 2131296457;
	public static final int viewIdR = 2131296460;
	public static final int viewIdS = 2131296462;
	public static final int viewIdT = 2131296463;
	public static final int viewIdU = 2131296465;
	public static final int viewIdV = 2131296466;
	public static final int viewIdW = 2131296467;
	public static final int viewIdX = 2131296469;
	public static final int viewIdY = 2131296471;
	public static final int viewIdZ = 2131296472;

	/**
	 * This group spans 2131296532 to 2131296605. It lies wholly between filterCloseButton (2131296530)
	 * and viewIdSmallA1 (2131296607).
	 */
	public static final int viewIdA0 = 2131296532;
	public static final int viewIdB0 = 2131296533;
	/**
	 * filterCancelButton takes the C0 slot at 2131296535. The seven filter-prefixed literals are
	 * placed by value across five groups: filterCloseButton 2131296530, filterCancelButton
	 * 2131296535, filterEmptyView 2131296697, filterOkButton 2131297130, filterInfoLayout
	 * 2131297152, filterRootLayout 2131297320 and filterTitleView 2131297322.
	 */
	public static final int filterCancelButton = 2131296535;
	public static final int viewIdD0 = 2131296536;
	public static final int viewIdE0 = 2131296538;
	/**
	 * The step from viewIdE0 (2131296538) to viewIdF0 (2131296555) is 17, the widest in this
	 * group. No literal field anywhere in the class holds 2131296539 through 2131296554, since the
	 * neighbouring Small groups end at 2131296530 and start at 2131296607, so a new value there
	 * breaks no ordering.
	 */
	public static final int viewIdF0 = 2131296555;
	public static final int viewIdG0 = 2131296556;
	public static final int viewIdH0 = 2131296559;
	public static final int viewIdI0 = 2131296563;
	public static final int viewIdJ0 = 2131296571;
	public static final int viewIdK0 = 2131296572;
	public static final int viewIdL0 = 2131296574;
	public static final int viewIdM0 = 2131296575;
	public static final int viewIdN0 = 2131296579;
	public static final int viewIdO0 = 2131296580;
	public static final int viewIdP0 = 2131296581;
	public static final int viewIdQ0 = 2131296584;
	public static final int viewIdR0 = 2131296587;
	public static final int viewIdS0 = 2131296590;
	public static final int viewIdT0 = 2131296591;
	public static final int viewIdU0 = 2131296594;
	public static final int viewIdV0 = 2131296595;
	public static final int viewIdW0 = 2131296596;
	public static final int viewIdX0 = 2131296597;
	public static final int viewIdY0 = 2131296599;
	/**
	 * viewIdZ0 closes the group; no field holds 2131296606, so the step to the next group is two,
	 * not one.
	 */
	public static final int viewIdZ0 = 2131296605;

	/**
	 * This group spans 2131296698 to 2131296751. filterEmptyView (2131296697) sits just below it and
	 * viewIdSmallA2 (2131296752) just above.
	 */
	public static final int viewIdA1 = 2131296698;
	public static final int viewIdB1 = 2131296702;
	public static final int viewIdC1 = 2131296704;
	/**
	 * The step of 10 from viewIdC1 (2131296704) to viewIdD1 (2131296714) is the widest in this
	 * group; the rest run from 1 to 5, and viewIdJ1 to viewIdL1 and viewIdN1 to viewIdP1 are each
	 * three consecutive values.
	 */
	public static final int viewIdD1 = 2131296714;
	public static final int viewIdE1 = 2131296716;
	public static final int viewIdF1 = 2131296718;
	public static final int viewIdG1 = 2131296720;
	public static final int viewIdH1 = 2131296721;
	public static final int viewIdI1 = 2131296726;
	public static final int viewIdJ1 = 2131296727;
	public static final int viewIdK1 = 2131296728;
	public static final int viewIdL1 = 2131296729;
	public static final int viewIdM1 = 2131296731;
	public static final int viewIdN1 = 2131296732;
	public static final int viewIdO1 = 2131296733;
	public static final int viewIdP1 = 2131296734;
	public static final int viewIdQ1 = 2131296736;
	public static final int viewIdR1 = 2131296739;
	public static final int viewIdS1 = 2131296742;
	public static final int viewIdT1 = 2131296743;
	public static final int viewIdU1 = 2131296744;
	public static final int viewIdV1 = 2131296745;
	public static final int viewIdW1 = 2131296748;
	public static final int viewIdX1 = 2131296749;
	public static final int viewIdY1 = 2131296750;
	public static final int viewIdZ1 = 2131296751;

	/**
	 * coinImage takes the A2 slot and opens this plain group at 2131296844, thirteen steps above
	 * viewIdSmallZ2 (2131296831). That is the widest gap between any two adjacent groups in the
	 * class; every other boundary is one or two steps. The group runs up to viewIdZ2 at
	 * 2131297035.
	 */
	public static final int coinImage = 2131296844;
	public static final int viewIdB2 = 2131296848;
	public static final int viewIdC2 = 2131296866;
	public static final int viewIdD2 = 2131296884;
	public static final int viewIdE2 = 2131296886;
	/**
	 * zoneListView takes the F2 slot at 2131296889. It is one of five zone-prefixed literals
	 * spread over four groups: zoneCheckBox 2131296511, zoneListView and zoneIdView 2131296984
	 * here, zoneSearchInput 2131297393 and zoneGmtView 2131297467.
	 */
	public static final int zoneListView = 2131296889;
	public static final int viewIdG2 = 2131296890;
	public static final int viewIdH2 = 2131296892;
	public static final int viewIdI2 = 2131296906;
	public static final int viewIdJ2 = 2131296908;
	/**
	 * The step of 28 from viewIdJ2 (2131296908) to viewIdK2 (2131296936) is the widest between
	 * neighbours in any plain group; this group also has steps of 26 and 23 around zoneIdView,
	 * while the other plain groups never step more than 17.
	 */
	public static final int viewIdK2 = 2131296936;
	public static final int viewIdL2 = 2131296938;
	public static final int viewIdM2 = 2131296949;
	public static final int viewIdN2 = 2131296951;
	public static final int viewIdO2 = 2131296952;
	public static final int viewIdP2 = 2131296954;
	public static final int viewIdQ2 = 2131296958;
	/**
	 * zoneIdView takes the R2 slot. Nothing in this class ties it to zoneIdText further down: that
	 * one reads R.id.zoneIdText, while this one is a fixed number.
	 */
	public static final int zoneIdView = 2131296984;
	public static final int viewIdS2 = 2131297007;
	public static final int viewIdT2 = 2131297008;
	public static final int viewIdU2 = 2131297015;
	public static final int viewIdV2 = 2131297018;
	/**
	 * numberWordInput takes the W2 slot at 2131297028; the similarly prefixed numberWordAdLayout
	 * sits far lower, at 2131296360 in the first Small group.
	 */
	public static final int numberWordInput = 2131297028;
	public static final int viewIdX2 = 2131297031;
	public static final int viewIdY2 = 2131297032;
	/**
	 * viewIdZ2 ends the group at 2131297035; viewIdSmallA3 continues at 2131297036, and the next
	 * plain group starts only above wordsText, one step past that Small group.
	 */
	public static final int viewIdZ2 = 2131297035;

	/**
	 * This group spans 2131297109 to 2131297175 and starts one above wordsText (2131297108).
	 */
	public static final int viewIdA3 = 2131297109;
	/**
	 * The first five fields of this group step by 1 or 2 from 2131297109 to 2131297114, after
	 * which the step to viewIdF3 (2131297125) is 11, the widest here.
	 */
	public static final int viewIdB3 = 2131297110;
	public static final int viewIdC3 = 2131297111;
	public static final int viewIdD3 = 2131297113;
	public static final int viewIdE3 = 2131297114;
	public static final int viewIdF3 = 2131297125;
	public static final int viewIdG3 = 2131297126;
	public static final int viewIdH3 = 2131297127;
	public static final int viewIdI3 = 2131297129;
	/**
	 * filterOkButton takes the J3 slot at 2131297130, between viewIdI3 (2131297129) and viewIdK3
	 * (2131297131); filterInfoLayout takes the N3 slot at 2131297152, four above viewIdM3.
	 */
	public static final int filterOkButton = 2131297130;
	public static final int viewIdK3 = 2131297131;
	public static final int viewIdL3 = 2131297138;
	public static final int viewIdM3 = 2131297148;
	public static final int filterInfoLayout = 2131297152;
	public static final int viewIdO3 = 2131297157;
	/**
	 * viewIdP3 through viewIdX3 are nine consecutive values, 2131297163 through 2131297171, the
	 * longest unbroken run in the plain groups.
	 */
	public static final int viewIdP3 = 2131297163;
	public static final int viewIdQ3 = 2131297164;
	public static final int viewIdR3 = 2131297165;
	public static final int viewIdS3 = 2131297166;
	public static final int viewIdT3 = 2131297167;
	public static final int viewIdU3 = 2131297168;
	public static final int viewIdV3 = 2131297169;
	public static final int viewIdW3 = 2131297170;
	public static final int viewIdX3 = 2131297171;
	public static final int viewIdY3 = 2131297173;
	/**
	 * viewIdZ3 closes the group at 2131297175; no field holds 2131297176, and viewIdSmallA4
	 * resumes at 2131297177.
	 */
	public static final int viewIdZ3 = 2131297175;

	/**
	 * This plain group has no leading comment; it opens at 2131297308, one above viewIdSmallZ4
	 * (2131297307), and closes at viewIdZ4 (2131297362), one below viewIdSmallA5.
	 */
	public static final int viewIdA4 = 2131297308;
	public static final int viewIdB4 = 2131297309;
	public static final int viewIdC4 = 2131297310;
	public static final int viewIdD4 = 2131297311;
	public static final int viewIdE4 = 2131297314;
	public static final int viewIdF4 = 2131297318;
	/**
	 * filterRootLayout (G4, 2131297320) and filterTitleView (I4, 2131297322) have viewIdH4
	 * (2131297321) between them, and with viewIdJ4 the four slots form one consecutive run.
	 */
	public static final int filterRootLayout = 2131297320;
	public static final int viewIdH4 = 2131297321;
	public static final int filterTitleView = 2131297322;
	public static final int viewIdJ4 = 2131297323;
	public static final int viewIdK4 = 2131297328;
	public static final int viewIdL4 = 2131297329;
	public static final int viewIdM4 = 2131297330;
	public static final int viewIdN4 = 2131297331;
	public static final int viewIdO4 = 2131297332;
	public static final int viewIdP4 = 2131297335;
	public static final int viewIdQ4 = 2131297336;
	public static final int viewIdR4 = 2131297338;
	public static final int viewIdS4 = 2131297342;
	public static final int viewIdT4 = 2131297343;
	public static final int viewIdU4 = 2131297353;
	public static final int viewIdV4 = 2131297358;
	public static final int viewIdW4 = 2131297359;
	public static final int viewIdX4 = 2131297360;
	public static final int viewIdY4 = 2131297361;
	public static final int viewIdZ4 = 2131297362;

	/**
	 * The last plain group holds only twelve fields, A5 through K5 followed by zoneGmtView in the
	 * L5 slot, so no field is named viewIdM5 to viewIdZ5. It starts at 2131297428, two above
	 * viewIdSmallZ5 (2131297426); no field holds 2131297427.
	 */
	public static final int viewIdA5 = 2131297428;
	public static final int viewIdB5 = 2131297433;
	public static final int viewIdC5 = 2131297442;
	public static final int viewIdD5 = 2131297443;
	public static final int viewIdE5 = 2131297446;
	public static final int viewIdF5 = 2131297448;
	public static final int viewIdG5 = 2131297450;
	public static final int viewIdH5 = 2131297460;
	public static final int viewIdI5 = 2131297461;
	public static final int viewIdJ5 = 2131297462;
	public static final int viewIdK5 = 2131297466;
	/**
	 * zoneGmtView, at 2131297467, is the highest literal in the class, so a value above it extends
	 * the sequence at the top without touching any group boundary.
	 */
	public static final int zoneGmtView = 2131297467;

	/**
	 * The Small groups hold the same kind of value and follow the same ordering rule. viewIdSmallA
	 * (2131296260) is the lowest value in the class, and tossButton (2131296426) sits one below
	 * viewIdA.
	 */
	public static final int viewIdSmallA = 2131296260;
	public static final int viewIdSmallB = 2131296263;
	/**
	 * The step of 60 from viewIdSmallB (2131296263) to viewIdSmallC (2131296323) is the widest
	 * between neighbouring literals anywhere in the class; no field holds a value in between.
	 */
	public static final int viewIdSmallC = 2131296323;
	public static final int viewIdSmallD = 2131296326;
	public static final int viewIdSmallE = 2131296330;
	public static final int viewIdSmallF = 2131296338;
	public static final int viewIdSmallG = 2131296340;
	public static final int viewIdSmallH = 2131296348;
	public static final int viewIdSmallI = 2131296351;
	public static final int viewIdSmallJ = 2131296353;
	public static final int viewIdSmallK = 2131296354;
	public static final int viewIdSmallL = 2131296355;
	/**
	 * tossRootLayout (M, 2131296359) and numberWordAdLayout (N, 2131296360) are consecutive values
	 * and take two letter slots of this Small group.
	 */
	public static final int tossRootLayout = 2131296359;
	public static final int numberWordAdLayout = 2131296360;
	public static final int viewIdSmallO = 2131296362;
	public static final int viewIdSmallP = 2131296372;
	public static final int viewIdSmallQ = 2131296375;
	/**
	 * toolToolbar (R, 2131296378) and toolAppBarLayout (S, 2131296379) are consecutive literals;
	 * they are separate from the R.id-based toolbar, mainToolbar, appBar and appBarLayout fields
	 * below, whose values are set by R.id.
	 */
	public static final int toolToolbar = 2131296378;
	public static final int toolAppBarLayout = 2131296379;
	public static final int viewIdSmallT = 2131296380;
	public static final int viewIdSmallU = 2131296385;
	public static final int viewIdSmallV = 2131296387;
	public static final int viewIdSmallW = 2131296401;
	public static final int viewIdSmallX = 2131296408;
	public static final int viewIdSmallY = 2131296409;
	public static final int tossButton = 2131296426;

	/**
	 * This Small group starts at 2131296473, one above viewIdZ, and climbs to filterCloseButton at
	 * 2131296530.
	 */
	public static final int viewIdSmallA0 = 2131296473;
	public static final int viewIdSmallB0 = 2131296474;
	public static final int viewIdSmallC0 = 2131296479;
	public static final int viewIdSmallD0 = 2131296482;
	public static final int viewIdSmallE0 = 2131296483;
	public static final int viewIdSmallF0 = 2131296485;
	public static final int viewIdSmallG0 = 2131296486;
	public static final int viewIdSmallH0 = 2131296492;
	public static final int viewIdSmallI0 = 2131296493;
	/**
	 * viewIdSmallJ0 through viewIdSmallV0 are thirteen consecutive values, 2131296497 through
	 * 2131296509, the longest unbroken run among all the literal groups.
	 */
	public static final int viewIdSmallJ0 = 2131296497;
	public static final int viewIdSmallK0 = 2131296498;
	public static final int viewIdSmallL0 = 2131296499;
	public static final int viewIdSmallM0 = 2131296500;
	public static final int viewIdSmallN0 = 2131296501;
	public static final int viewIdSmallO0 = 2131296502;
	public static final int viewIdSmallP0 = 2131296503;
	public static final int viewIdSmallQ0 = 2131296504;
	public static final int viewIdSmallR0 = 2131296505;
	public static final int viewIdSmallS0 = 2131296506;
	public static final int viewIdSmallT0 = 2131296507;
	public static final int viewIdSmallU0 = 2131296508;
	public static final int viewIdSmallV0 = 2131296509;
	/**
	 * zoneCheckBox takes the W0 slot at 2131296511; no field holds 2131296510, and the step up to
	 * viewIdSmallX0 (2131296523) is 12.
	 */
	public static final int zoneCheckBox = 2131296511;
	public static final int viewIdSmallX0 = 2131296523;
	public static final int viewIdSmallY0 = 2131296529;
	/**
	 * filterCloseButton takes the Z0 slot and closes the group; no field holds 2131296531.
	 */
	public static final int filterCloseButton = 2131296530;

	/**
	 * This Small group spans 2131296607 to 2131296697, which places it between viewIdZ0 and
	 * viewIdA1.
	 */
	public static final int viewIdSmallA1 = 2131296607;
	public static final int viewIdSmallB1 = 2131296610;
	public static final int viewIdSmallC1 = 2131296617;
	public static final int viewIdSmallD1 = 2131296618;
	public static final int viewIdSmallE1 = 2131296627;
	public static final int viewIdSmallF1 = 2131296629;
	/**
	 * The step of 39 from viewIdSmallF1 (2131296629) to viewIdSmallG1 (2131296668) is the widest
	 * in this group.
	 */
	public static final int viewIdSmallG1 = 2131296668;
	public static final int viewIdSmallH1 = 2131296669;
	public static final int viewIdSmallI1 = 2131296670;
	public static final int viewIdSmallJ1 = 2131296671;
	public static final int viewIdSmallK1 = 2131296672;
	/**
	 * viewIdSmallL1 through viewIdSmallU1 are ten consecutive values, 2131296677 through
	 * 2131296686.
	 */
	public static final int viewIdSmallL1 = 2131296677;
	public static final int viewIdSmallM1 = 2131296678;
	public static final int viewIdSmallN1 = 2131296679;
	public static final int viewIdSmallO1 = 2131296680;
	public static final int viewIdSmallP1 = 2131296681;
	public static final int viewIdSmallQ1 = 2131296682;
	public static final int viewIdSmallR1 = 2131296683;
	public static final int viewIdSmallS1 = 2131296684;
	public static final int viewIdSmallT1 = 2131296685;
	public static final int viewIdSmallU1 = 2131296686;
	public static final int viewIdSmallV1 = 2131296690;
	public static final int viewIdSmallW1 = 2131296691;
	public static final int viewIdSmallX1 = 2131296695;
	public static final int viewIdSmallY1 = 2131296696;
	public static final int filterEmptyView = 2131296697;

	/**
	 * This group spans 2131296752 to 2131296831 and sits between viewIdZ1 (2131296751) and
	 * coinImage (2131296844).
	 */
	public static final int viewIdSmallA2 = 2131296752;
	public static final int viewIdSmallB2 = 2131296753;
	public static final int viewIdSmallC2 = 2131296757;
	public static final int viewIdSmallD2 = 2131296762;
	public static final int viewIdSmallE2 = 2131296768;
	public static final int viewIdSmallF2 = 2131296769;
	public static final int viewIdSmallG2 = 2131296771;
	public static final int viewIdSmallH2 = 2131296772;
	public static final int viewIdSmallI2 = 2131296775;
	public static final int viewIdSmallJ2 = 2131296778;
	public static final int viewIdSmallK2 = 2131296779;
	public static final int viewIdSmallL2 = 2131296788;
	public static final int viewIdSmallM2 = 2131296790;
	public static final int viewIdSmallN2 = 2131296791;
	public static final int viewIdSmallO2 = 2131296792;
	public static final int viewIdSmallP2 = 2131296793;
	public static final int viewIdSmallQ2 = 2131296803;
	public static final int viewIdSmallR2 = 2131296809;
	public static final int viewIdSmallS2 = 2131296810;
	/**
	 * wordsCopyButton (T2, 2131296820) and wordsShareButton (U2, 2131296822) sit here, while the
	 * third words-prefixed literal, wordsText, closes the next Small group at 2131297108.
	 */
	public static final int wordsCopyButton = 2131296820;
	public static final int wordsShareButton = 2131296822;
	public static final int viewIdSmallV2 = 2131296823;
	public static final int viewIdSmallW2 = 2131296825;
	public static final int viewIdSmallX2 = 2131296827;
	public static final int viewIdSmallY2 = 2131296830;
	public static final int viewIdSmallZ2 = 2131296831;

	/**
	 * This Small group starts at 2131297036, one above viewIdZ2, and ends at wordsText.
	 */
	public static final int viewIdSmallA3 = 2131297036;
	public static final int viewIdSmallB3 = 2131297037;
	public static final int viewIdSmallC3 = 2131297038;
	public static final int viewIdSmallD3 = 2131297039;
	public static final int viewIdSmallE3 = 2131297044;
	public static final int viewIdSmallF3 = 2131297046;
	public static final int viewIdSmallG3 = 2131297048;
	/**
	 * The step of 16 from viewIdSmallG3 (2131297048) to viewIdSmallH3 (2131297064) is the widest
	 * in this group; every other step is 7 or less.
	 */
	public static final int viewIdSmallH3 = 2131297064;
	public static final int viewIdSmallI3 = 2131297066;
	public static final int viewIdSmallJ3 = 2131297071;
	public static final int viewIdSmallK3 = 2131297077;
	public static final int viewIdSmallL3 = 2131297078;
	public static final int viewIdSmallM3 = 2131297085;
	public static final int viewIdSmallN3 = 2131297086;
	public static final int viewIdSmallO3 = 2131297087;
	public static final int viewIdSmallP3 = 2131297088;
	public static final int viewIdSmallQ3 = 2131297090;
	public static final int viewIdSmallR3 = 2131297096;
	public static final int viewIdSmallS3 = 2131297097;
	public static final int viewIdSmallT3 = 2131297098;
	public static final int viewIdSmallU3 = 2131297100;
	public static final int viewIdSmallV3 = 2131297101;
	public static final int viewIdSmallW3 = 2131297104;
	public static final int viewIdSmallX3 = 2131297105;
	public static final int viewIdSmallY3 = 2131297106;
	/**
	 * wordsText takes the Z3 slot; no field holds 2131297107, so it sits two above viewIdSmallY3.
	 */
	public static final int wordsText = 2131297108;

	/**
	 * This Small group starts at 2131297177, two above viewIdZ3, with 2131297176 held by no field.
	 */
	public static final int viewIdSmallA4 = 2131297177;
	public static final int viewIdSmallB4 = 2131297178;
	public static final int viewIdSmallC4 = 2131297183;
	public static final int viewIdSmallD4 = 2131297184;
	public static final int viewIdSmallE4 = 2131297185;
	public static final int viewIdSmallF4 = 2131297191;
	public static final int viewIdSmallG4 = 2131297208;
	public static final int viewIdSmallH4 = 2131297209;
	public static final int viewIdSmallI4 = 2131297210;
	public static final int viewIdSmallJ4 = 2131297224;
	public static final int viewIdSmallK4 = 2131297228;
	public static final int viewIdSmallL4 = 2131297238;
	public static final int viewIdSmallM4 = 2131297241;
	public static final int viewIdSmallN4 = 2131297260;
	public static final int viewIdSmallO4 = 2131297261;
	public static final int viewIdSmallP4 = 2131297262;
	public static final int viewIdSmallQ4 = 2131297263;
	public static final int viewIdSmallR4 = 2131297264;
	/**
	 * The step of 23 from viewIdSmallR4 (2131297264) to viewIdSmallS4 (2131297287) is the widest
	 * in this group; viewIdSmallN4 to viewIdSmallR4 are five consecutive values just before it.
	 */
	public static final int viewIdSmallS4 = 2131297287;
	public static final int viewIdSmallT4 = 2131297288;
	public static final int viewIdSmallU4 = 2131297289;
	public static final int viewIdSmallV4 = 2131297290;
	public static final int viewIdSmallW4 = 2131297291;
	public static final int viewIdSmallX4 = 2131297293;
	public static final int viewIdSmallY4 = 2131297304;
	/**
	 * viewIdSmallZ4 ends the group at 2131297307, one below viewIdA4.
	 */
	public static final int viewIdSmallZ4 = 2131297307;

	/**
	 * This last Small group starts at 2131297363, one above viewIdZ4, and ends at 2131297426.
	 */
	public static final int viewIdSmallA5 = 2131297363;
	public static final int viewIdSmallB5 = 2131297364;
	public static final int viewIdSmallC5 = 2131297365;
	public static final int viewIdSmallD5 = 2131297384;
	public static final int viewIdSmallE5 = 2131297385;
	public static final int viewIdSmallF5 = 2131297386;
	public static final int viewIdSmallG5 = 2131297389;
	public static final int viewIdSmallH5 = 2131297390;
	public static final int viewIdSmallI5 = 2131297392;
	/**
	 * zoneSearchInput takes the J5 slot at 2131297393, between viewIdSmallI5 (2131297392) and
	 * viewIdSmallK5 (2131297394).
	 */
	public static final int zoneSearchInput = 2131297393;
	public static final int viewIdSmallK5 = 2131297394;
	/**
	 * viewIdSmallL5 through viewIdSmallU5 are ten consecutive values, 2131297401 through
	 * 2131297410.
	 */
	public static final int viewIdSmallL5 = 2131297401;
	public static final int viewIdSmallM5 = 2131297402;
	public static final int viewIdSmallN5 = 2131297403;
	public static final int viewIdSmallO5 = 2131297404;
	public static final int viewIdSmallP5 = 2131297405;
	public static final int viewIdSmallQ5 = 2131297406;
	public static final int viewIdSmallR5 = 2131297407;
	public static final int viewIdSmallS5 = 2131297408;
	public static final int viewIdSmallT5 = 2131297409;
	public static final int viewIdSmallU5 = 2131297410;
	public static final int viewIdSmallV5 = 2131297413;
	public static final int viewIdSmallW5 = 2131297415;
	public static final int viewIdSmallX5 = 2131297419;
	public static final int viewIdSmallY5 = 2131297424;
	/**
	 * viewIdSmallZ5 closes the Small groups; the next literal by value is viewIdA5 at 2131297428.
	 */
	public static final int viewIdSmallZ5 = 2131297426;

	// The fields below map the names the screens use to the ids aapt gives them in R.

	// Smart Tools screens: number to words, age, BMI, compound interest, world clock, chart, bill, web page
	public static final int toolbar = R.id.toolbar;
	/**
	 * Each field from here on takes its value from the R.id field of the same name, so the numbers
	 * are set by R.id, not here, and need not follow the ascending order of the literal groups.
	 * Whether javac treats them as constants, for inlining or for use as switch case labels,
	 * depends on how R.id declares the matching field.
	 */
	public static final int calculateButton = R.id.calculateButton;
	public static final int secondDateCard = R.id.secondDateCard;
	/**
	 * The first and second dates each have three fields, day, month and year, six in all; they are
	 * separate from the startDayInput to endYearInput fields in the unit converter section, which
	 * read their own R.id fields.
	 */
	public static final int firstDayField = R.id.firstDayField;
	public static final int firstMonthField = R.id.firstMonthField;
	public static final int firstYearField = R.id.firstYearField;
	public static final int secondDayField = R.id.secondDayField;
	public static final int secondMonthField = R.id.secondMonthField;
	public static final int secondYearField = R.id.secondYearField;
	public static final int differenceLayout = R.id.differenceLayout;
	public static final int ageLayout = R.id.ageLayout;
	public static final int extraLayout = R.id.extraLayout;
	/**
	 * differenceYearText, differenceMonthText and differenceDayText form one year, month, day
	 * triple, and ageResultYear, ageResultMonth and ageResultDay another.
	 */
	public static final int differenceYearText = R.id.differenceYearText;
	public static final int differenceMonthText = R.id.differenceMonthText;
	public static final int differenceDayText = R.id.differenceDayText;
	public static final int messageText = R.id.messageText;
	public static final int ageResultYear = R.id.ageResultYear;
	public static final int ageResultMonth = R.id.ageResultMonth;
	public static final int ageResultDay = R.id.ageResultDay;
	public static final int clearButton = R.id.clearButton;
	public static final int resultCard = R.id.resultCard;
	public static final int shareButton = R.id.shareButton;
	public static final int branding = R.id.branding;
	/**
	 * todayDayText and todaysDateText differ both in the s and in Day or Date; each copies its own
	 * R.id field.
	 */
	public static final int todayDayText = R.id.todayDayText;
	public static final int birthDateText = R.id.birthDateText;
	public static final int birthDayText = R.id.birthDayText;
	public static final int dayResultText = R.id.dayResultText;
	public static final int yearResultText = R.id.yearResultText;
	public static final int todaysDateText = R.id.todaysDateText;
	/**
	 * The total fields run through seven units, months, days, weeks, hours, minutes, seconds and
	 * msecs, each with its own R.id field.
	 */
	public static final int totalMonthsText = R.id.totalMonthsText;
	public static final int totalDaysText = R.id.totalDaysText;
	public static final int totalWeeksText = R.id.totalWeeksText;
	public static final int totalHoursText = R.id.totalHoursText;
	public static final int totalMinutesText = R.id.totalMinutesText;
	public static final int totalSecondsText = R.id.totalSecondsText;
	public static final int totalMsecsText = R.id.totalMsecsText;
	/**
	 * nextDayDateText and nextDayDayText each have five members; the first has no numeric suffix
	 * and the rest run from 2 to 5, so no field is named nextDayDateText1 or nextDayDayText1.
	 */
	public static final int nextDayDateText = R.id.nextDayDateText;
	public static final int nextDayDateText2 = R.id.nextDayDateText2;
	public static final int nextDayDateText3 = R.id.nextDayDateText3;
	public static final int nextDayDateText4 = R.id.nextDayDateText4;
	public static final int nextDayDateText5 = R.id.nextDayDateText5;
	public static final int nextDayDayText = R.id.nextDayDayText;
	public static final int nextDayDayText2 = R.id.nextDayDayText2;
	public static final int nextDayDayText3 = R.id.nextDayDayText3;
	public static final int nextDayDayText4 = R.id.nextDayDayText4;
	public static final int nextDayDayText5 = R.id.nextDayDayText5;
	public static final int daysTextView = R.id.daysTextView;
	public static final int secondDateHeading = R.id.secondDateHeading;
	public static final int secondDateLinearLayout = R.id.secondDateLinearLayout;
	public static final int resultLayout = R.id.resultLayout;
	public static final int footerLayout = R.id.footerLayout;
	public static final int ageInput = R.id.ageInput;
	public static final int heightInput = R.id.heightInput;
	public static final int weightInput = R.id.weightInput;
	public static final int adLayout = R.id.adLayout;
	public static final int bmiValueText = R.id.bmiValueText;
	public static final int weightText = R.id.weightText;
	public static final int heightText = R.id.heightText;
	public static final int categoryText = R.id.categoryText;
	public static final int detailText = R.id.detailText;
	public static final int rangeImage = R.id.rangeImage;
	public static final int shareLayout = R.id.shareLayout;
	public static final int appBar = R.id.appBar;
	public static final int principalInput = R.id.principalInput;
	public static final int rateInput = R.id.rateInput;
	public static final int durationInput = R.id.durationInput;
	public static final int compoundInput = R.id.compoundInput;
	public static final int modeGroup = R.id.modeGroup;
	public static final int yearsOption = R.id.yearsOption;
	public static final int monthsOption = R.id.monthsOption;
	public static final int resultContainer = R.id.resultContainer;
	public static final int scrollView = R.id.scrollView;
	public static final int compoundSpinner = R.id.compoundSpinner;
	public static final int shareImage = R.id.shareImage;
	public static final int webView = R.id.webView;
	public static final int bannerLayout = R.id.bannerLayout;
	public static final int themeCard = R.id.themeCard;
	public static final int adsLayout = R.id.adsLayout;
	public static final int listView = R.id.listView;
	public static final int emptyLayout = R.id.emptyLayout;
	public static final int addButton = R.id.addButton;
	public static final int dateText = R.id.dateText;
	/**
	 * zoneIdText and zoneGmtText read R.id, while the similarly named zoneIdView and zoneGmtView
	 * above are fixed literals; nothing in the class links the two pairs.
	 */
	public static final int zoneIdText = R.id.zoneIdText;
	public static final int localGmtText = R.id.localGmtText;
	public static final int zoneGmtText = R.id.zoneGmtText;
	public static final int zoneDateText = R.id.zoneDateText;
	public static final int timeDiffText = R.id.timeDiffText;
	public static final int timeText = R.id.timeText;
	public static final int deleteButton = R.id.deleteButton;
	/**
	 * yesButton, noButton, dialogTitle and dialogMessage are four separate R.id fields; the hub's
	 * dialogHeader and dialogCard further down are different fields again.
	 */
	public static final int yesButton = R.id.yesButton;
	public static final int noButton = R.id.noButton;
	public static final int dialogTitle = R.id.dialogTitle;
	public static final int dialogMessage = R.id.dialogMessage;
	public static final int actionAdd = R.id.actionAdd;
	public static final int spinner = R.id.spinner;
	public static final int editor = R.id.editor;
	public static final int container = R.id.container;
	public static final int titleText = R.id.titleText;
	public static final int subtitleText = R.id.subtitleText;
	public static final int chartImage = R.id.chartImage;
	public static final int radioOne = R.id.radioOne;
	public static final int radioTwo = R.id.radioTwo;
	/**
	 * mainToolbar and toolbar both read R.id, while toolToolbar is a literal, so the class holds
	 * three toolbar-named ids from two sources.
	 */
	public static final int mainToolbar = R.id.mainToolbar;
	public static final int serviceTypeSpinner = R.id.serviceTypeSpinner;
	public static final int resetButton = R.id.resetButton;
	public static final int consumedUnitsInput = R.id.consumedUnitsInput;
	public static final int contractedLoadInput = R.id.contractedLoadInput;
	public static final int contractedLoadLayout = R.id.contractedLoadLayout;
	public static final int actionLayout = R.id.actionLayout;
	public static final int hintText = R.id.hintText;
	public static final int placeholderImage = R.id.placeholderImage;
	public static final int consumptionLink = R.id.consumptionLink;
	public static final int inputLayout = R.id.inputLayout;
	public static final int summaryCard = R.id.summaryCard;
	public static final int serviceTypeText = R.id.serviceTypeText;
	public static final int billedUnitsText = R.id.billedUnitsText;
	public static final int grossChargeText = R.id.grossChargeText;
	public static final int rebateText = R.id.rebateText;
	public static final int energyChargeText = R.id.energyChargeText;
	public static final int fixedChargeText = R.id.fixedChargeText;
	public static final int dutyChargeText = R.id.dutyChargeText;
	public static final int totalAmountText = R.id.totalAmountText;
	public static final int shareOverlay = R.id.shareOverlay;
	public static final int closeButton = R.id.closeButton;
	/**
	 * presentReadingInput and previousReadingInput are a pair, like consumedUnitsInput and
	 * contractedLoadInput above; each reads its own R.id field.
	 */
	public static final int presentReadingInput = R.id.presentReadingInput;
	public static final int previousReadingInput = R.id.previousReadingInput;
	/**
	 * okButton and cancelButton read R.id, btnOk and btnCancel in the cash counter section read
	 * other R.id fields, and filterOkButton and filterCancelButton are literals, so the three
	 * ok/cancel pairs come from three separate sources.
	 */
	public static final int okButton = R.id.okButton;
	public static final int cancelButton = R.id.cancelButton;
	/**
	 * rootLayout reads R.id.rootLayout; tossRootLayout and filterRootLayout are literals in the
	 * Small group and in the fifth plain group.
	 */
	public static final int rootLayout = R.id.rootLayout;

	// Cash counter
	public static final int amountWords = R.id.amountWords;
	/**
	 * The fields in this section are in ASCII order of their names, with uppercase before
	 * lowercase, which is why cFInput, cOneInput and cTInput come before chkCoin1, and row10 to
	 * row13 come between row1 and row2. Inserting a new name keeps that order only if placed by
	 * the same rule.
	 */
	public static final int btnAdd = R.id.btnAdd;
	public static final int btnCancel = R.id.btnCancel;
	public static final int btnClear = R.id.btnClear;
	public static final int btnOk = R.id.btnOk;
	/**
	 * Each Input field here has a Total field with the same stem: cF, cOne, cT, cTwo, f, fh, five,
	 * oh, ot, t, ten, th and tt, thirteen pairs in all.
	 */
	public static final int cFInput = R.id.cFInput;
	public static final int cFTotal = R.id.cFTotal;
	public static final int cOneInput = R.id.cOneInput;
	public static final int cOneTotal = R.id.cOneTotal;
	public static final int cTInput = R.id.cTInput;
	public static final int cTTotal = R.id.cTTotal;
	public static final int cTwoInput = R.id.cTwoInput;
	public static final int cTwoTotal = R.id.cTwoTotal;
	/**
	 * chkCoin has four suffixes, 1, 2, 5 and 10, and chkNote has nine, 5, 10, 20, 50, 100, 200,
	 * 500, 1000 and 2000; the editCoinCount, rowCoin and txtCoinAmount families repeat the four,
	 * and editCount, rowAmount and txtAmount repeat the nine.
	 */
	public static final int chkCoin1 = R.id.chkCoin1;
	public static final int chkCoin10 = R.id.chkCoin10;
	public static final int chkCoin2 = R.id.chkCoin2;
	public static final int chkCoin5 = R.id.chkCoin5;
	public static final int chkNote10 = R.id.chkNote10;
	public static final int chkNote100 = R.id.chkNote100;
	public static final int chkNote1000 = R.id.chkNote1000;
	public static final int chkNote20 = R.id.chkNote20;
	public static final int chkNote200 = R.id.chkNote200;
	public static final int chkNote2000 = R.id.chkNote2000;
	public static final int chkNote5 = R.id.chkNote5;
	public static final int chkNote50 = R.id.chkNote50;
	public static final int chkNote500 = R.id.chkNote500;
	/**
	 * coinCountTotal and noteCountTotal sit beside txtCoinTotal, txtNoteTotal, txtCountTotal and
	 * grandTotal below; each is its own R.id field.
	 */
	public static final int coinCountTotal = R.id.coinCountTotal;
	public static final int contentText = R.id.contentText;
	public static final int deleteIcon = R.id.deleteIcon;
	public static final int editCoinCount1 = R.id.editCoinCount1;
	public static final int editCoinCount10 = R.id.editCoinCount10;
	public static final int editCoinCount2 = R.id.editCoinCount2;
	public static final int editCoinCount5 = R.id.editCoinCount5;
	public static final int editCount10 = R.id.editCount10;
	public static final int editCount100 = R.id.editCount100;
	public static final int editCount1000 = R.id.editCount1000;
	public static final int editCount20 = R.id.editCount20;
	public static final int editCount200 = R.id.editCount200;
	public static final int editCount2000 = R.id.editCount2000;
	public static final int editCount5 = R.id.editCount5;
	public static final int editCount50 = R.id.editCount50;
	public static final int editCount500 = R.id.editCount500;
	public static final int fInput = R.id.fInput;
	public static final int fTotal = R.id.fTotal;
	public static final int fhInput = R.id.fhInput;
	public static final int fhTotal = R.id.fhTotal;
	public static final int fiveInput = R.id.fiveInput;
	public static final int fiveTotal = R.id.fiveTotal;
	public static final int grandTotal = R.id.grandTotal;
	public static final int headerText = R.id.headerText;
	public static final int hiddenCheckBox = R.id.hiddenCheckBox;
	public static final int itemText = R.id.itemText;
	public static final int keyboardView = R.id.keyboardView;
	public static final int layoutScreenshot = R.id.layoutScreenshot;
	public static final int loginText = R.id.loginText;
	public static final int menuList = R.id.menuList;
	public static final int menuSettings = R.id.menuSettings;
	public static final int menuShare = R.id.menuShare;
	public static final int noteCountTotal = R.id.noteCountTotal;
	public static final int ohInput = R.id.ohInput;
	public static final int ohTotal = R.id.ohTotal;
	public static final int otInput = R.id.otInput;
	public static final int otTotal = R.id.otTotal;
	/**
	 * row1 to row13 are thirteen fields, the same count as the nine note suffixes plus the four
	 * coin suffixes; in ASCII order row10 to row13 follow row1.
	 */
	public static final int row1 = R.id.row1;
	public static final int row10 = R.id.row10;
	public static final int row11 = R.id.row11;
	public static final int row12 = R.id.row12;
	public static final int row13 = R.id.row13;
	public static final int row2 = R.id.row2;
	public static final int row3 = R.id.row3;
	public static final int row4 = R.id.row4;
	public static final int row5 = R.id.row5;
	public static final int row6 = R.id.row6;
	public static final int row7 = R.id.row7;
	public static final int row8 = R.id.row8;
	public static final int row9 = R.id.row9;
	public static final int rowAmount10 = R.id.rowAmount10;
	public static final int rowAmount100 = R.id.rowAmount100;
	public static final int rowAmount1000 = R.id.rowAmount1000;
	public static final int rowAmount20 = R.id.rowAmount20;
	public static final int rowAmount200 = R.id.rowAmount200;
	public static final int rowAmount2000 = R.id.rowAmount2000;
	public static final int rowAmount5 = R.id.rowAmount5;
	public static final int rowAmount50 = R.id.rowAmount50;
	public static final int rowAmount500 = R.id.rowAmount500;
	public static final int rowCoin1 = R.id.rowCoin1;
	public static final int rowCoin10 = R.id.rowCoin10;
	public static final int rowCoin2 = R.id.rowCoin2;
	public static final int rowCoin5 = R.id.rowCoin5;
	public static final int saveButton = R.id.saveButton;
	/**
	 * share is a separate field from shareButton above, menuShare here and actionShare in the
	 * shopping list section; each reads its own R.id field.
	 */
	public static final int share = R.id.share;
	public static final int spacer = R.id.spacer;
	public static final int tInput = R.id.tInput;
	public static final int tTotal = R.id.tTotal;
	public static final int tenInput = R.id.tenInput;
	public static final int tenTotal = R.id.tenTotal;
	public static final int thInput = R.id.thInput;
	public static final int thTotal = R.id.thTotal;
	public static final int themedLayout = R.id.themedLayout;
	public static final int titleInput = R.id.titleInput;
	public static final int titleLayout = R.id.titleLayout;
	public static final int ttInput = R.id.ttInput;
	public static final int ttTotal = R.id.ttTotal;
	public static final int txtAmount10 = R.id.txtAmount10;
	public static final int txtAmount100 = R.id.txtAmount100;
	public static final int txtAmount1000 = R.id.txtAmount1000;
	public static final int txtAmount20 = R.id.txtAmount20;
	public static final int txtAmount200 = R.id.txtAmount200;
	public static final int txtAmount2000 = R.id.txtAmount2000;
	public static final int txtAmount5 = R.id.txtAmount5;
	public static final int txtAmount50 = R.id.txtAmount50;
	public static final int txtAmount500 = R.id.txtAmount500;
	/**
	 * txtAmountWords and amountWords are two distinct fields reading two distinct R.id fields.
	 */
	public static final int txtAmountWords = R.id.txtAmountWords;
	public static final int txtCoinAmount1 = R.id.txtCoinAmount1;
	public static final int txtCoinAmount10 = R.id.txtCoinAmount10;
	public static final int txtCoinAmount2 = R.id.txtCoinAmount2;
	public static final int txtCoinAmount5 = R.id.txtCoinAmount5;
	public static final int txtCoinTotal = R.id.txtCoinTotal;
	public static final int txtCountTotal = R.id.txtCountTotal;
	public static final int txtNoteTotal = R.id.txtNoteTotal;
	public static final int updateButton = R.id.updateButton;

	// Essentials shopping lists
	public static final int recyclerView = R.id.recyclerView;
	/**
	 * emptyView is one of several empty-named ids: emptyLayout above, emptyNotesView in the notes
	 * section and the literal filterEmptyView, each from its own source.
	 */
	public static final int emptyView = R.id.emptyView;
	public static final int addCard = R.id.addCard;
	public static final int adContainer = R.id.adContainer;
	public static final int summaryText = R.id.summaryText;
	public static final int deleteImage = R.id.deleteImage;
	public static final int editLayout = R.id.editLayout;
	public static final int previewLayout = R.id.previewLayout;
	public static final int cloneLayout = R.id.cloneLayout;
	public static final int mainLayout = R.id.mainLayout;
	public static final int bottomLayout = R.id.bottomLayout;
	/**
	 * addFab and fab are two separate fields reading two R.id fields.
	 */
	public static final int addFab = R.id.addFab;
	public static final int categoryCard = R.id.categoryCard;
	public static final int itemCard = R.id.itemCard;
	public static final int quantityInput = R.id.quantityInput;
	public static final int quantityTypeSpinner = R.id.quantityTypeSpinner;
	public static final int nextCard = R.id.nextCard;
	/**
	 * dialogCardPrimary and dialogCardSecondary are distinct from dialogCard in the hub section.
	 */
	public static final int dialogCardPrimary = R.id.dialogCardPrimary;
	public static final int dialogCardSecondary = R.id.dialogCardSecondary;
	public static final int itemEdit = R.id.itemEdit;
	public static final int typeSpinner = R.id.typeSpinner;
	public static final int addItemCard = R.id.addItemCard;
	public static final int itemNameInput = R.id.itemNameInput;
	public static final int categorySpinner = R.id.categorySpinner;
	public static final int titleInputLayout = R.id.titleInputLayout;
	public static final int optionCheckBox = R.id.optionCheckBox;
	public static final int itemsLayout = R.id.itemsLayout;
	public static final int divider = R.id.divider;
	public static final int headerTitle = R.id.headerTitle;
	public static final int headerLayout = R.id.headerLayout;
	public static final int fieldCard = R.id.fieldCard;
	public static final int buttonCard = R.id.buttonCard;
	/**
	 * appBarLayout reads R.id.appBarLayout, appBar reads R.id.appBar, and toolAppBarLayout is a
	 * literal in the first Small group.
	 */
	public static final int appBarLayout = R.id.appBarLayout;
	public static final int fab = R.id.fab;
	public static final int actionEdit = R.id.actionEdit;
	public static final int actionShare = R.id.actionShare;
	/**
	 * The four picker fields, title, search, list and add, are the only picker-prefixed names in
	 * the class.
	 */
	public static final int pickerTitle = R.id.pickerTitle;
	public static final int pickerSearch = R.id.pickerSearch;
	public static final int pickerList = R.id.pickerList;
	public static final int pickerAdd = R.id.pickerAdd;

	// Notes tool
	public static final int notesList = R.id.notesList;
	/**
	 * emptyNotesView and addNoteButton read their own R.id fields, not emptyView and addButton.
	 */
	public static final int emptyNotesView = R.id.emptyNotesView;
	public static final int addNoteButton = R.id.addNoteButton;
	public static final int noteInput = R.id.noteInput;
	public static final int nameInput = R.id.nameInput;
	/**
	 * The four history fields, name, bullet, date and note, share the history prefix and each
	 * reads its own R.id field.
	 */
	public static final int historyName = R.id.historyName;
	public static final int historyBullet = R.id.historyBullet;
	public static final int historyDate = R.id.historyDate;
	public static final int historyNote = R.id.historyNote;

	// Unit converter and interest
	public static final int unitName = R.id.unitName;
	public static final int unitValue = R.id.unitValue;
	public static final int unitSpinner = R.id.unitSpinner;
	public static final int inputField = R.id.inputField;
	public static final int resultList = R.id.resultList;
	public static final int tabLayout = R.id.tabLayout;
	public static final int interestInput = R.id.interestInput;
	/**
	 * startDayInput to endYearInput are six fields, a day, month and year for each end.
	 */
	public static final int startDayInput = R.id.startDayInput;
	public static final int startMonthInput = R.id.startMonthInput;
	public static final int startYearInput = R.id.startYearInput;
	public static final int endDayInput = R.id.endDayInput;
	public static final int endMonthInput = R.id.endMonthInput;
	public static final int endYearInput = R.id.endYearInput;
	public static final int yearsText = R.id.yearsText;
	public static final int monthsText = R.id.monthsText;
	public static final int daysText = R.id.daysText;
	public static final int amountText = R.id.amountText;
	public static final int principalText = R.id.principalText;
	public static final int interestText = R.id.interestText;
	public static final int totalText = R.id.totalText;
	public static final int durationLayout = R.id.durationLayout;
	public static final int compoundLayout = R.id.compoundLayout;
	public static final int simpleLayout = R.id.simpleLayout;
	/**
	 * viewPager, categoryTabs and tabLayout are three separate R.id fields.
	 */
	public static final int viewPager = R.id.viewPager;
	public static final int categoryTabs = R.id.categoryTabs;
	public static final int fragmentContainer = R.id.fragmentContainer;

	// Tools the hub starts: audio, stopwatch, compass, EMI, GST, percentage, speed, mileage, date, air pressure
	public static final int playButton = R.id.playButton;
	/**
	 * playButton and stopButton form one pair and startButton and pauseButton another;
	 * stopwatchTimer sits between them.
	 */
	public static final int stopButton = R.id.stopButton;
	public static final int stopwatchTimer = R.id.stopwatchTimer;
	public static final int startButton = R.id.startButton;
	public static final int pauseButton = R.id.pauseButton;
	public static final int dialImage = R.id.dialImage;
	public static final int headingText = R.id.headingText;
	/**
	 * amountInput reads R.id.amountInput, distinct from amountText and from the cash counter's
	 * amountWords.
	 */
	public static final int amountInput = R.id.amountInput;
	public static final int monthsInput = R.id.monthsInput;
	public static final int emiText = R.id.emiText;
	public static final int gstRateInput = R.id.gstRateInput;
	public static final int plusButton = R.id.plusButton;
	public static final int minusButton = R.id.minusButton;
	public static final int netText = R.id.netText;
	public static final int gstText = R.id.gstText;
	public static final int halvesText = R.id.halvesText;
	public static final int grossText = R.id.grossText;
	public static final int valueInput = R.id.valueInput;
	public static final int totalInput = R.id.totalInput;
	/**
	 * percentOfText and asPercentText are two result fields that read their own R.id fields.
	 */
	public static final int percentOfText = R.id.percentOfText;
	public static final int asPercentText = R.id.asPercentText;
	public static final int speedText = R.id.speedText;
	public static final int distanceInput = R.id.distanceInput;
	public static final int fuelInput = R.id.fuelInput;
	public static final int priceInput = R.id.priceInput;
	public static final int mileageText = R.id.mileageText;
	public static final int costText = R.id.costText;
	public static final int datePicker = R.id.datePicker;
	/**
	 * numberInput reads R.id.numberInput, separate from the literal numberWordInput.
	 */
	public static final int numberInput = R.id.numberInput;
	public static final int resultText = R.id.resultText;
	public static final int pressureInput = R.id.pressureInput;

	// Smart Tools hub
	public static final int dialogHeader = R.id.dialogHeader;
	public static final int dialogCard = R.id.dialogCard;
	/**
	 * postTrackerIcon, pnrTrackerIcon and courierTrackerIcon are the three TrackerIcon fields.
	 */
	public static final int postTrackerIcon = R.id.postTrackerIcon;
	public static final int pnrTrackerIcon = R.id.pnrTrackerIcon;
	/**
	 * courierTrackerIcon closes this section. Below it, pageImage is the only R.id-based field
	 * whose name differs from the R.id field it reads, carousel_page_image, so searching R.id for
	 * pageImage finds nothing.
	 */
	public static final int courierTrackerIcon = R.id.courierTrackerIcon;

	// Carousel
	public static final int pageImage = R.id.carousel_page_image;
}
