/*
 * Applies one fixed Boolean circuit to the fields of a shared CipherState, computing every bit
 * position of a field independently, so a single bitwise instruction works on as many positions as
 * a field has bits. BitsliceCipher keeps the CipherState passed to its constructor, and each
 * transform call does all its work on that object. A call reads some lanes as inputs, uses other
 * lanes as scratch values that are overwritten part-way through, and XORs results into further
 * lanes. All inputs and outputs travel through CipherState fields, so anything else holding the
 * same object sees the changes. Because lanes are reused as temporaries, the statement order is
 * part of the function: moving a statement changes which value a later read sees.
 */
package unnamed;

/**
 * Has no data of its own besides the state reference. Two instances built on the same CipherState
 * change the same fields, and nothing here locks, so transform calls from several threads on one
 * state would interleave their reads and writes.
 */
final class BitsliceCipher implements BlockTransform {
    /**
     * Set once at construction. Every lane read and write in transform goes through this
     * reference, so the result of a call depends only on the field values of the CipherState it
     * points to when the call starts.
     */
    private final CipherState state;

    /**
     * Stores the argument without checking or copying it. A null argument is accepted here, and
     * the first transform call then throws NullPointerException at its first field access.
     */
    BitsliceCipher(final CipherState cipherState) {
        this.state = cipherState;
    }

    // Bitsliced update of the shared cipher state; neither byte array is read or written.
    @Override
    public final void transform(byte[] in, byte[] out) {
        // Complement is written as x ^ 0xFFFFFFFF. The int literal is -1, with all bits set, so
        // the XOR flips every bit of an int lane, and after sign extension every bit of a long
        // lane too. Here lane118 keeps the bits set in lane29 but clear in lane45: at one bit
        // position with lane29=1 and lane45=0 the result is 1, and the next statement then flips
        // that bit of lane149.
        state.lane118 = (state.lane29 & (state.lane45 ^ 0xFFFFFFFF));
        state.lane149 = state.lane118 ^ state.lane149;
        // lane118 is reassigned right away, so its first value lives only long enough to be folded
        // into lane149. Swapping these statements would feed lane149 the OR-based value instead.
        state.lane118 = state.lane53 | state.lane45;
        state.lane118 = state.lane103 ^ state.lane118;
        // lane88 holds the XOR of lane45 and lane29. XORing lane53 gives lane141 the three-input
        // parity: a position with bits 1,1,0 yields 0, and one with 1,1,1 yields 1.
        state.lane88 = state.lane45 ^ state.lane29;
        state.lane141 = state.lane88 ^ state.lane53;
        // The AND-NOT mask clears the positions where lane53 is set, so lane77 is 1 only where
        // exactly one of lane45 and lane29 is set and lane53 is clear.
        state.lane77 = state.lane88 & (state.lane53 ^ 0xFFFFFFFF);
        state.lane139 = state.lane45 & state.lane29;
        // Together with the next statement this leaves lane140 equal to lane139 & lane53. Where
        // lane53 is 1, the AND-NOT gives 0 and the XOR returns lane139's bit. Where lane53 is 0,
        // the AND-NOT copies lane139 and the XOR cancels it to 0.
        state.lane140 = state.lane139 & (state.lane53 ^ 0xFFFFFFFF);
        state.lane140 = state.lane139 ^ state.lane140;
        // lane159 and lane112 receive the same OR of lane53 and lane139. Only lane159 is XORed
        // with lane103 right away. lane112 keeps the plain OR until lane37 is ORed into it further
        // down.
        state.lane159 = state.lane53 | state.lane139;
        state.lane159 = state.lane103 ^ state.lane159;
        state.lane112 = state.lane53 | state.lane139;
        // Since lane139 is lane45 & lane29, masking lane29 with its complement gives lane29 &
        // ~lane45, the same value lane118 first held above.
        state.lane104 = (state.lane139 ^ 0xFFFFFFFF) & state.lane29;
        state.lane67 = state.lane53 | state.lane104;
        state.lane67 = state.lane103 ^ state.lane67;
        // lane164 and lane129 start from the same masked value lane139 & ~lane53. They differ only
        // in the lane XORed in next, lane45 for one and lane29 for the other.
        state.lane164 = (state.lane53 ^ 0xFFFFFFFF) & state.lane139;
        state.lane164 = state.lane45 ^ state.lane164;
        state.lane129 = (state.lane53 ^ 0xFFFFFFFF) & state.lane139;
        state.lane129 = state.lane29 ^ state.lane129;

        // This group reads lane82 before writing it, so its result depends on whatever earlier
        // calls or setup left in the field. A new CipherState must have its lanes filled before
        // the first transform.
        state.lane82 = state.lane82 & (state.lane34 ^ 0xFFFFFFFF);
        state.lane82 = state.lane99 ^ state.lane82;
        // Four steps compute lane82 ^ (lane50 & ~(lane100 ^ (lane34 | lane72))), using lane72 as
        // the only temporary, and the result is then XORed into lane7.
        state.lane72 = state.lane34 | state.lane72;
        state.lane72 = state.lane100 ^ state.lane72;
        state.lane72 = state.lane50 & (state.lane72 ^ 0xFFFFFFFF);
        state.lane72 = state.lane82 ^ state.lane72;
        // lane7 is XOR-accumulated rather than replaced, so its value after the call depends on
        // both its old contents and this group. lane7 is read again below as a selector, and it
        // then sees this updated value.
        state.lane7 = state.lane72 ^ state.lane7;
        // The next five statements form a chain: each result is XORed into the following lane,
        // lane133, lane73, lane85 and finally lane25. A single bit flip in lane26 & lane34
        // therefore flips the same position in all five lanes.
        state.lane72 = state.lane26 & state.lane34;
        state.lane72 = state.lane2 ^ state.lane72;
        state.lane133 = state.lane72 ^ state.lane133;
        state.lane73 = state.lane133 ^ state.lane73;
        state.lane85 = state.lane73 ^ state.lane85;
        state.lane25 = state.lane85 ^ state.lane25;
        // lane85, lane73 and lane133 were used above to pass the chain along, and from here they
        // are overwritten with fresh two-input functions of the new lane25 and lane17.
        state.lane85 = state.lane17 & (state.lane25 ^ 0xFFFFFFFF);
        state.lane73 = state.lane25 | state.lane17;
        // Together with the next statement this gives lane133 = lane25 & ~lane17. With lane17=1
        // the OR is 1 and the XOR cancels it to 0. With lane17=0 the OR equals lane25 and the XOR
        // leaves it unchanged. lane73 keeps the plain OR.
        state.lane133 = state.lane25 | state.lane17;
        state.lane133 = state.lane17 ^ state.lane133;
        // The two masks leave lane133 set only where lane33 and lane9 are both clear and lane25 &
        // ~lane17 is clear as well.
        state.lane133 = state.lane33 & (state.lane133 ^ 0xFFFFFFFF);
        state.lane133 = state.lane133 & (state.lane9 ^ 0xFFFFFFFF);
        state.lane106 = state.lane25 | state.lane106;
        // Like lane82 above, lane117 is masked using its own earlier contents before lane155 is
        // XORed in. The result then passes into lane132 and on into lane57.
        state.lane117 = state.lane117 & (state.lane34 ^ 0xFFFFFFFF);
        state.lane117 = state.lane155 ^ state.lane117;
        state.lane132 = state.lane117 ^ state.lane132;
        state.lane57 = state.lane132 ^ state.lane57;
        // lane132 now holds lane57 & lane41 and is reused as an operand several times in the
        // statements that follow, so it must not be written again before those reads.
        state.lane132 = state.lane57 & state.lane41;
        state.lane147 = state.lane132 ^ state.lane147;
        state.lane147 = state.lane147 | state.lane3;
        state.lane147 = state.lane57 ^ state.lane147;
        // lane132 ^ (lane33 & lane132) equals lane132 & ~lane33: the XOR removes exactly the
        // positions where lane33 is also set.
        state.lane117 = state.lane33 & state.lane132;
        state.lane117 = state.lane132 ^ state.lane117;
        state.lane102 = state.lane117 ^ state.lane102;
        state.lane102 = state.lane25 | state.lane102;
        // Because lane132 is lane57 & lane41, lane41 & ~lane132 reduces to lane41 & ~lane57. For
        // example, lane41=1 with lane57=1 gives 0, and lane41=1 with lane57=0 gives 1.
        state.lane117 = state.lane41 & (state.lane132 ^ 0xFFFFFFFF);
        // lane155 and lane72 get the same value lane33 & ~lane117. lane72 is then narrowed further
        // by ~lane3, while lane155 waits until lane66 is XORed into it.
        state.lane155 = state.lane33 & (state.lane117 ^ 0xFFFFFFFF);
        state.lane72 = state.lane33 & (state.lane117 ^ 0xFFFFFFFF);
        state.lane72 = state.lane3 & (state.lane72 ^ 0xFFFFFFFF);
        state.lane82 = state.lane117 ^ state.lane33;
        // The next two statements give lane100 = lane33 & lane41 & ~lane57, built from the two
        // separate masks.
        state.lane100 = state.lane41 & (state.lane57 ^ 0xFFFFFFFF);
        state.lane100 = state.lane33 & state.lane100;
        state.lane99 = state.lane3 & (state.lane100 ^ 0xFFFFFFFF);
        // lane119 absorbs lane57. The following statements OR in lane3 and lane25, XOR the result
        // back with lane119, and OR with lane49. The result stays in lane74 until it is combined
        // with lane124 further down.
        state.lane119 = state.lane57 ^ state.lane119;
        state.lane74 = state.lane119 | state.lane3;
        state.lane74 = state.lane25 | state.lane74;
        state.lane74 = state.lane119 ^ state.lane74;
        state.lane74 = state.lane49 | state.lane74;
        // lane119 is overwritten with lane33 & lane57 once its XOR-accumulated value has been
        // consumed by the lane74 chain above.
        state.lane119 = state.lane33 & state.lane57;
        state.lane56 = state.lane119 & (state.lane3 ^ 0xFFFFFFFF);
        state.lane124 = state.lane57 & (state.lane41 ^ 0xFFFFFFFF);
        state.lane154 = state.lane124 ^ state.lane154;
        state.lane124 = state.lane3 & state.lane154;
        state.lane124 = state.lane25 | state.lane124;
        // lane138 = lane57 | lane41 is kept for several later reads, both here and when lane124 is
        // rebuilt further down, so it is not reused as a scratch lane in this stretch.
        state.lane138 = state.lane57 | state.lane41;
        state.lane66 = state.lane138 ^ state.lane66;
        state.lane72 = state.lane66 ^ state.lane72;
        state.lane102 = state.lane72 ^ state.lane102;
        state.lane99 = state.lane138 ^ state.lane99;
        state.lane99 = state.lane99 & (state.lane25 ^ 0xFFFFFFFF);
        state.lane72 = state.lane3 & (state.lane57 ^ 0xFFFFFFFF);
        state.lane66 = state.lane57 ^ state.lane41;
        // This chain builds lane81 from lane33, lane66, lane117, lane3, lane119, lane25, lane56,
        // lane49 and lane102. Its result is XORed into lane105, which is read as a mask much
        // further down, after this update.
        state.lane81 = state.lane33 & state.lane66;
        state.lane81 = state.lane117 ^ state.lane81;
        state.lane81 = state.lane3 & (state.lane81 ^ 0xFFFFFFFF);
        state.lane81 = state.lane119 ^ state.lane81;
        state.lane81 = state.lane81 & (state.lane25 ^ 0xFFFFFFFF);
        state.lane81 = state.lane56 ^ state.lane81;
        state.lane81 = state.lane49 | state.lane81;
        state.lane81 = state.lane102 ^ state.lane81;
        state.lane105 = state.lane81 ^ state.lane105;
        // lane143 absorbs lane66 and then lane3. Both terms are XORs, so their order does not
        // matter here, but lane3 must hold its present value, because lane3 is itself updated
        // later.
        state.lane143 = state.lane66 ^ state.lane143;
        state.lane143 = state.lane143 ^ state.lane3;
        // lane155 serves as scratch three times in a row. Each value is consumed by the statement
        // right after it, first into lane106, then lane99, then lane124, before lane155 is
        // overwritten.
        state.lane155 = state.lane66 ^ state.lane155;
        state.lane155 = state.lane155 & (state.lane3 ^ 0xFFFFFFFF);
        state.lane155 = state.lane82 ^ state.lane155;
        state.lane106 = state.lane155 ^ state.lane106;
        state.lane155 = state.lane3 & state.lane66;
        state.lane155 = state.lane82 ^ state.lane155;
        state.lane99 = state.lane155 ^ state.lane99;
        // The result of this chain lands in lane124, is masked by ~lane49, XORed with lane106, and
        // finally XOR-accumulated into lane0. lane0 is read as an input in many later groups.
        state.lane155 = state.lane33 & state.lane66;
        state.lane155 = state.lane132 ^ state.lane155;
        state.lane155 = state.lane155 | state.lane3;
        state.lane155 = state.lane154 ^ state.lane155;
        state.lane124 = state.lane155 ^ state.lane124;
        state.lane124 = state.lane124 & (state.lane49 ^ 0xFFFFFFFF);
        state.lane124 = state.lane106 ^ state.lane124;
        state.lane0 = state.lane124 ^ state.lane0;
        // lane124 is rebuilt from scratch here. Its earlier value has already gone into lane0, so
        // overwriting it now is harmless, but moving this block above that accumulation would
        // change lane0.
        state.lane124 = state.lane33 & (state.lane66 ^ 0xFFFFFFFF);
        state.lane124 = state.lane138 ^ state.lane124;
        state.lane124 = state.lane124 | state.lane3;
        state.lane124 = state.lane100 ^ state.lane124;
        state.lane124 = state.lane124 & (state.lane25 ^ 0xFFFFFFFF);
        state.lane124 = state.lane143 ^ state.lane124;
        state.lane74 = state.lane124 ^ state.lane74;
        state.lane14 = state.lane74 ^ state.lane14;
        // This chain XOR-accumulates into lane36. The next statement then reads the new lane36 to
        // form lane72 = lane6 | lane36, which stays in lane72 until lane59 is XORed into it much
        // further down.
        state.lane144 = state.lane66 ^ state.lane144;
        state.lane72 = state.lane144 ^ state.lane72;
        state.lane72 = state.lane25 | state.lane72;
        state.lane72 = state.lane147 ^ state.lane72;
        state.lane72 = state.lane72 | state.lane49;
        state.lane72 = state.lane99 ^ state.lane72;
        state.lane36 = state.lane72 ^ state.lane36;
        state.lane72 = state.lane6 | state.lane36;

        // The third group starts by deriving lane48 from lane59, lane130 and lane18. lane48 then
        // masks several older lanes, lane70, lane150, lane131, lane93, and below lane107, lane111
        // and lane115, each combined with its own earlier value.
        state.lane59 = state.lane130 | state.lane59;
        state.lane59 = state.lane18 ^ state.lane59;
        state.lane48 = state.lane59 ^ state.lane48;
        state.lane70 = state.lane70 & state.lane48;
        state.lane70 = state.lane123 ^ state.lane70;
        // lane150 ^ 0xFFFFFFFF inverts the old lane150 before the AND, so the new lane150 is set
        // only where lane48 is 1 and the old lane150 was 0.
        state.lane150 = state.lane48 & (state.lane150 ^ 0xFFFFFFFF);
        state.lane150 = state.lane122 ^ state.lane150;
        state.lane150 = state.lane150 & (state.lane86 ^ 0xFFFFFFFF);
        state.lane131 = state.lane48 & (state.lane131 ^ 0xFFFFFFFF);
        state.lane131 = state.lane153 ^ state.lane131;
        state.lane93 = state.lane48 & (state.lane93 ^ 0xFFFFFFFF);
        state.lane93 = state.lane114 ^ state.lane93;
        state.lane93 = state.lane86 | state.lane93;
        state.lane93 = state.lane70 ^ state.lane93;
        // lane37 absorbs the lane93 chain and from here on acts as the main selector for this
        // group. Many statements below read lane37, and lane37 itself is only updated again much
        // later, when lane95 is XORed into it.
        state.lane37 = state.lane93 ^ state.lane37;
        state.lane93 = state.lane37 | state.lane103;
        state.lane93 = state.lane157 ^ state.lane93;
        state.lane93 = state.lane7 & (state.lane93 ^ 0xFFFFFFFF);
        // The parity lane141 from the first group now has lane37 folded in, so it depends on
        // lane45, lane29, lane53 and lane37.
        state.lane141 = state.lane141 ^ state.lane37;
        state.lane157 = state.lane37 & (state.lane146 ^ 0xFFFFFFFF);
        state.lane157 = state.lane140 ^ state.lane157;
        state.lane70 = state.lane157 & state.lane7;
        state.lane70 = state.lane157 ^ state.lane70;
        state.lane70 = state.lane61 & (state.lane70 ^ 0xFFFFFFFF);
        // lane112, set to lane53 | lane139 at the start, gets lane37 ORed in, is XORed with lane77
        // and gated by lane7. This is why lane112 had to stay untouched in between.
        state.lane112 = state.lane37 | state.lane112;
        state.lane112 = state.lane77 ^ state.lane112;
        state.lane112 = state.lane7 & state.lane112;
        state.lane159 = state.lane159 & (state.lane37 ^ 0xFFFFFFFF);
        state.lane159 = state.lane89 ^ state.lane159;
        state.lane159 = state.lane7 & (state.lane159 ^ 0xFFFFFFFF);
        state.lane118 = state.lane37 & (state.lane118 ^ 0xFFFFFFFF);
        state.lane118 = state.lane146 ^ state.lane118;
        state.lane159 = state.lane118 ^ state.lane159;
        state.lane158 = state.lane158 & (state.lane37 ^ 0xFFFFFFFF);
        state.lane158 = state.lane53 ^ state.lane158;
        state.lane93 = state.lane158 ^ state.lane93;
        state.lane93 = state.lane61 & state.lane93;
        // lane140 held lane139 & lane53 from the start. Masking with ~lane37 and XORing lane139
        // gives lane139 & ~(lane53 & ~lane37), which is then gated by ~lane7 and combined with the
        // parity in lane141.
        state.lane140 = state.lane140 & (state.lane37 ^ 0xFFFFFFFF);
        state.lane140 = state.lane139 ^ state.lane140;
        state.lane140 = state.lane7 & (state.lane140 ^ 0xFFFFFFFF);
        state.lane140 = state.lane141 ^ state.lane140;
        state.lane93 = state.lane140 ^ state.lane93;
        // lane2 is updated here, after its old value was read when the second group built lane72.
        // Reads of lane2 below see this new value.
        state.lane2 = state.lane93 ^ state.lane2;
        // lane93, lane140 and lane158 all receive lane135 | lane2, and lane141 receives lane135 &
        // ~lane2. Keeping several copies lets each one be changed along its own path below without
        // recomputing the OR.
        state.lane93 = state.lane135 | state.lane2;
        state.lane140 = state.lane135 | state.lane2;
        state.lane141 = state.lane135 & (state.lane2 ^ 0xFFFFFFFF);
        state.lane158 = state.lane135 | state.lane2;
        // (lane2 | lane135) ^ lane135 equals lane2 & ~lane135. For example, lane2=1 with lane135=1
        // gives 1 ^ 1 = 0, and lane2=1 with lane135=0 gives 1.
        state.lane118 = state.lane2 | state.lane135;
        state.lane118 = state.lane135 ^ state.lane118;
        state.lane103 = state.lane37 | state.lane103;
        state.lane103 = state.lane149 ^ state.lane103;
        state.lane67 = state.lane37 | state.lane67;
        state.lane67 = state.lane146 ^ state.lane67;
        state.lane112 = state.lane67 ^ state.lane112;
        state.lane67 = state.lane21 & (state.lane37 ^ 0xFFFFFFFF);
        state.lane146 = state.lane146 & (state.lane37 ^ 0xFFFFFFFF);
        state.lane146 = state.lane164 ^ state.lane146;
        // The next statements form two-input functions of lane37 and lane5, gated by lane21 and
        // lane29. For instance, lane164 is reduced to lane37 & ~lane5 once the OR has been masked
        // by ~lane5.
        state.lane164 = state.lane37 | state.lane5;
        // lane149 and lane89 get the same value lane21 & lane164. They diverge at once: lane149
        // absorbs lane164 and is gated by ~lane29, while lane89 absorbs lane114.
        state.lane149 = state.lane21 & state.lane164;
        state.lane89 = state.lane21 & state.lane164;
        state.lane164 = state.lane164 & (state.lane5 ^ 0xFFFFFFFF);
        state.lane149 = state.lane164 ^ state.lane149;
        state.lane149 = state.lane29 & (state.lane149 ^ 0xFFFFFFFF);
        state.lane164 = state.lane21 & (state.lane37 ^ 0xFFFFFFFF);
        state.lane157 = state.lane21 & state.lane37;
        state.lane114 = state.lane5 & (state.lane37 ^ 0xFFFFFFFF);
        state.lane89 = state.lane114 ^ state.lane89;
        state.lane101 = state.lane89 ^ state.lane101;
        // lane101 is gated by lane84 and XORed with the lane153 chain. lane121 then splits it into
        // an OR copy in lane153 and an AND copy in lane101, so the OR must be taken before lane101
        // is overwritten.
        state.lane101 = state.lane84 & state.lane101;
        state.lane114 = state.lane21 & state.lane114;
        state.lane114 = state.lane5 ^ state.lane114;
        // lane89 is reused as lane37 & lane5. Everything that needed its previous value, the
        // update of lane101, has already run.
        state.lane89 = state.lane37 & state.lane5;
        state.lane157 = state.lane89 ^ state.lane157;
        state.lane157 = state.lane29 & (state.lane157 ^ 0xFFFFFFFF);
        state.lane157 = state.lane114 ^ state.lane157;
        state.lane153 = state.lane21 & state.lane89;
        state.lane153 = state.lane29 & (state.lane153 ^ 0xFFFFFFFF);
        state.lane153 = state.lane120 ^ state.lane153;
        state.lane101 = state.lane153 ^ state.lane101;
        state.lane153 = state.lane101 | state.lane121;
        state.lane101 = state.lane121 & state.lane101;
        // lane120 and lane122 start from the same lane21 & ~lane89. lane120 is gated by ~lane29,
        // and lane122 absorbs lane37 before being folded into lane96.
        state.lane120 = state.lane21 & (state.lane89 ^ 0xFFFFFFFF);
        state.lane120 = state.lane29 & (state.lane120 ^ 0xFFFFFFFF);
        state.lane122 = state.lane21 & (state.lane89 ^ 0xFFFFFFFF);
        state.lane122 = state.lane37 ^ state.lane122;
        state.lane96 = state.lane122 ^ state.lane96;
        state.lane96 = state.lane84 & (state.lane96 ^ 0xFFFFFFFF);
        state.lane164 = state.lane89 ^ state.lane164;
        state.lane122 = state.lane29 & state.lane164;
        state.lane122 = state.lane114 ^ state.lane122;
        state.lane122 = state.lane84 & (state.lane122 ^ 0xFFFFFFFF);
        state.lane164 = state.lane29 & state.lane164;
        state.lane89 = state.lane5 & (state.lane89 ^ 0xFFFFFFFF);
        state.lane67 = state.lane89 ^ state.lane67;
        state.lane164 = state.lane67 ^ state.lane164;
        state.lane164 = state.lane84 & (state.lane164 ^ 0xFFFFFFFF);
        state.lane164 = state.lane157 ^ state.lane164;
        state.lane89 = state.lane21 & (state.lane89 ^ 0xFFFFFFFF);
        state.lane89 = state.lane37 ^ state.lane89;
        state.lane149 = state.lane89 ^ state.lane149;
        state.lane96 = state.lane149 ^ state.lane96;
        state.lane149 = state.lane96 | state.lane121;
        state.lane149 = state.lane164 ^ state.lane149;
        // lane149 is finished by XORing the lane48 selector, which still holds its value from the
        // start of this group at this point.
        state.lane149 = state.lane149 ^ state.lane48;
        state.lane158 = state.lane149 & (state.lane158 ^ 0xFFFFFFFF);
        state.lane96 = state.lane121 & state.lane96;
        state.lane96 = state.lane164 ^ state.lane96;
        // lane34 was read as an input in the second group and is updated only now. The read of
        // lane34 in the next statement, and all later ones, use this new value.
        state.lane34 = state.lane96 ^ state.lane34;
        state.lane96 = state.lane118 & (state.lane34 ^ 0xFFFFFFFF);
        state.lane120 = state.lane89 ^ state.lane120;
        state.lane122 = state.lane120 ^ state.lane122;
        state.lane101 = state.lane122 ^ state.lane101;
        state.lane52 = state.lane101 ^ state.lane52;
        state.lane153 = state.lane122 ^ state.lane153;
        state.lane62 = state.lane153 ^ state.lane62;
        // Together with the next statement this gives lane153 = lane62 | lane0. Where lane0=1 the
        // AND-NOT is 0 and the XOR gives 1; where lane0=0 both steps pass lane62 through. lane122
        // then takes lane62 & lane0.
        state.lane153 = state.lane62 & (state.lane0 ^ 0xFFFFFFFF);
        state.lane153 = state.lane0 ^ state.lane153;
        state.lane122 = state.lane62 & state.lane0;
        state.lane88 = state.lane37 | state.lane88;
        state.lane88 = state.lane129 ^ state.lane88;
        state.lane88 = state.lane7 & (state.lane88 ^ 0xFFFFFFFF);
        state.lane88 = state.lane146 ^ state.lane88;
        state.lane70 = state.lane88 ^ state.lane70;
        // lane22 absorbs lane70, built from lane88, lane129, lane146 and lane61, and is read below
        // as a selector together with lane60.
        state.lane22 = state.lane70 ^ state.lane22;
        state.lane98 = state.lane37 | state.lane98;
        state.lane98 = state.lane77 ^ state.lane98;
        state.lane98 = state.lane7 & (state.lane98 ^ 0xFFFFFFFF);
        state.lane98 = state.lane104 ^ state.lane98;
        state.lane98 = state.lane61 & (state.lane98 ^ 0xFFFFFFFF);
        state.lane98 = state.lane112 ^ state.lane98;
        // lane4 is XOR-accumulated and then combined with lane20 into several two-input functions:
        // AND, XOR, OR and both AND-NOT directions. Some of them coincide: lane112 and lane70 both
        // reduce to lane20 & ~lane4, and lane101 to lane4 & ~lane20, the same value as lane104.
        state.lane4 = state.lane98 ^ state.lane4;
        state.lane98 = state.lane4 & state.lane20;
        state.lane112 = state.lane20 & (state.lane98 ^ 0xFFFFFFFF);
        state.lane104 = state.lane4 & (state.lane20 ^ 0xFFFFFFFF);
        state.lane77 = state.lane104 & (state.lane36 ^ 0xFFFFFFFF);
        state.lane70 = state.lane20 & (state.lane4 ^ 0xFFFFFFFF);
        state.lane88 = state.lane36 & state.lane70;
        state.lane146 = state.lane4 ^ state.lane20;
        state.lane129 = state.lane20 | state.lane4;
        state.lane101 = state.lane129 & (state.lane20 ^ 0xFFFFFFFF);
        // lane139 is repurposed. Its earlier value from the first group is last read here, ORed
        // with lane37, before the chain overwrites it and finally XORs the result into lane16.
        state.lane139 = state.lane37 | state.lane139;
        state.lane139 = state.lane113 ^ state.lane139;
        state.lane139 = state.lane139 & state.lane7;
        state.lane139 = state.lane103 ^ state.lane139;
        state.lane139 = state.lane139 & state.lane61;
        state.lane139 = state.lane159 ^ state.lane139;
        state.lane16 = state.lane139 ^ state.lane16;
        state.lane107 = state.lane48 & (state.lane107 ^ 0xFFFFFFFF);
        state.lane107 = state.lane13 ^ state.lane107;
        state.lane107 = state.lane86 | state.lane107;
        state.lane111 = state.lane48 & state.lane111;
        state.lane111 = state.lane110 ^ state.lane111;
        state.lane150 = state.lane111 ^ state.lane150;
        // lane15 absorbs lane150 and is then combined with lane39, lane61, lane31 and lane23 by
        // the statements down to lane160 and lane79. lane15 is updated again further down, where
        // lane140 is XORed into it.
        state.lane15 = state.lane150 ^ state.lane15;
        state.lane150 = state.lane15 ^ state.lane39;
        state.lane111 = state.lane150 & state.lane31;
        state.lane111 = state.lane151 ^ state.lane111;
        state.lane71 = state.lane111 ^ state.lane71;
        state.lane111 = state.lane15 & (state.lane61 ^ 0xFFFFFFFF);
        // Together with the previous statement this gives lane151 = (lane61 | lane15) & ~lane39,
        // since lane61 | (lane15 & ~lane61) equals lane61 | lane15.
        state.lane151 = state.lane61 | state.lane111;
        state.lane151 = state.lane151 & (state.lane39 ^ 0xFFFFFFFF);
        // lane111 ^ (lane111 & ~lane39) equals lane111 & lane39, which here is lane15 & ~lane61 &
        // lane39, before gating by lane31.
        state.lane110 = state.lane111 & (state.lane39 ^ 0xFFFFFFFF);
        state.lane110 = state.lane111 ^ state.lane110;
        state.lane110 = state.lane110 & state.lane31;
        state.lane13 = state.lane111 ^ state.lane39;
        state.lane13 = state.lane31 & state.lane13;
        state.lane111 = state.lane39 | state.lane111;
        state.lane139 = state.lane15 ^ state.lane61;
        state.lane136 = state.lane139 ^ state.lane136;
        state.lane159 = state.lane15 & (state.lane39 ^ 0xFFFFFFFF);
        state.lane68 = state.lane159 ^ state.lane68;
        state.lane68 = state.lane68 & (state.lane23 ^ 0xFFFFFFFF);
        state.lane159 = state.lane15 & (state.lane39 ^ 0xFFFFFFFF);
        state.lane159 = state.lane139 ^ state.lane159;
        state.lane159 = state.lane159 & state.lane31;
        state.lane159 = state.lane151 ^ state.lane159;
        state.lane159 = state.lane23 | state.lane159;
        state.lane151 = state.lane15 | state.lane61;
        state.lane103 = state.lane31 & (state.lane151 ^ 0xFFFFFFFF);
        state.lane103 = state.lane150 ^ state.lane103;
        state.lane79 = state.lane103 ^ state.lane79;
        state.lane151 = state.lane39 | state.lane151;
        state.lane151 = state.lane15 ^ state.lane151;
        // lane103 = lane61 & ~lane15, so lane61 & ~lane103 reduces to lane61 & lane15. For
        // example, lane61=1 and lane15=1 give 1, and lane61=1 and lane15=0 give 0.
        state.lane103 = state.lane61 & (state.lane15 ^ 0xFFFFFFFF);
        state.lane150 = state.lane61 & (state.lane103 ^ 0xFFFFFFFF);
        state.lane150 = state.lane39 | state.lane150;
        state.lane150 = state.lane103 ^ state.lane150;
        state.lane150 = state.lane31 & state.lane150;
        state.lane150 = state.lane139 ^ state.lane150;
        state.lane160 = state.lane150 ^ state.lane160;
        state.lane76 = state.lane103 ^ state.lane76;
        state.lane76 = state.lane76 & (state.lane23 ^ 0xFFFFFFFF);
        state.lane76 = state.lane110 ^ state.lane76;
        state.lane76 = state.lane7 & (state.lane76 ^ 0xFFFFFFFF);
        state.lane76 = state.lane79 ^ state.lane76;
        state.lane32 = state.lane76 ^ state.lane32;
        // The two-input functions of lane32 and lane16 below include equal pairs. lane79 = lane32
        // & ~(lane32 & ~lane16) equals lane32 & lane16, like lane150, and lane89 = (lane16 &
        // ~lane32) | lane32 equals lane16 | lane32, like lane113.
        state.lane76 = state.lane32 & (state.lane16 ^ 0xFFFFFFFF);
        state.lane79 = state.lane32 & (state.lane76 ^ 0xFFFFFFFF);
        state.lane110 = state.lane0 | state.lane32;
        state.lane150 = state.lane32 & state.lane16;
        state.lane139 = state.lane150 & state.lane0;
        state.lane113 = state.lane16 | state.lane32;
        state.lane120 = state.lane16 & (state.lane32 ^ 0xFFFFFFFF);
        state.lane89 = state.lane120 | state.lane32;
        state.lane164 = state.lane16 ^ state.lane32;
        state.lane157 = state.lane0 | state.lane164;
        // lane103 held lane61 & ~lane15 and now has lane39 ORed in. The result goes through lane13
        // into lane142, is gated by lane7 and is finally XORed with lane160 into lane50.
        state.lane103 = state.lane39 | state.lane103;
        state.lane13 = state.lane103 ^ state.lane13;
        state.lane142 = state.lane13 ^ state.lane142;
        state.lane142 = state.lane7 & state.lane142;
        state.lane142 = state.lane160 ^ state.lane142;
        state.lane50 = state.lane142 ^ state.lane50;
        state.lane142 = state.lane15 & state.lane61;
        state.lane111 = state.lane142 ^ state.lane111;
        state.lane111 = state.lane31 | state.lane111;
        state.lane111 = state.lane128 ^ state.lane111;
        state.lane94 = state.lane111 ^ state.lane94;
        state.lane94 = state.lane94 & state.lane7;
        state.lane94 = state.lane71 ^ state.lane94;
        state.lane28 = state.lane94 ^ state.lane28;
        // Functions of lane28, lane6 and lane36 are prepared here for later use. lane160 and
        // lane128 get identical values, and lane13 equals lane6 & ~lane28, the same as lane128
        // before its mask.
        state.lane94 = state.lane28 | state.lane6;
        state.lane94 = state.lane36 & (state.lane94 ^ 0xFFFFFFFF);
        state.lane71 = state.lane28 | state.lane36;
        state.lane111 = state.lane28 | state.lane6;
        state.lane128 = state.lane6 & (state.lane28 ^ 0xFFFFFFFF);
        state.lane160 = state.lane128 & (state.lane36 ^ 0xFFFFFFFF);
        state.lane128 = state.lane128 & (state.lane36 ^ 0xFFFFFFFF);
        state.lane13 = state.lane6 & (state.lane28 ^ 0xFFFFFFFF);
        // lane142 still holds lane15 & lane61. This mask removes lane39, and the result feeds both
        // lane103 and, after a further mask, lane142 itself.
        state.lane142 = state.lane142 & (state.lane39 ^ 0xFFFFFFFF);
        state.lane103 = state.lane142 & state.lane31;
        state.lane103 = state.lane136 ^ state.lane103;
        state.lane68 = state.lane103 ^ state.lane68;
        state.lane68 = state.lane7 & (state.lane68 ^ 0xFFFFFFFF);
        state.lane142 = state.lane31 & (state.lane142 ^ 0xFFFFFFFF);
        state.lane142 = state.lane151 ^ state.lane142;
        state.lane159 = state.lane142 ^ state.lane159;
        state.lane68 = state.lane159 ^ state.lane68;
        state.lane54 = state.lane68 ^ state.lane54;
        state.lane68 = state.lane54 & (state.lane0 ^ 0xFFFFFFFF);
        // lane19 absorbs lane107. The statements below combine lane19 with lane3, lane11, lane35,
        // lane57, lane91, lane92, lane116, lane125 and lane134, and they finish in lane42, lane38
        // and lane24.
        state.lane115 = state.lane48 & (state.lane115 ^ 0xFFFFFFFF);
        state.lane115 = state.lane95 ^ state.lane115;
        state.lane107 = state.lane115 ^ state.lane107;
        state.lane19 = state.lane107 ^ state.lane19;
        state.lane107 = state.lane3 & (state.lane19 ^ 0xFFFFFFFF);
        state.lane107 = state.lane134 ^ state.lane107;
        state.lane107 = state.lane107 & (state.lane11 ^ 0xFFFFFFFF);
        state.lane162 = state.lane19 | state.lane162;
        state.lane162 = state.lane91 ^ state.lane162;
        state.lane162 = state.lane162 ^ state.lane11;
        state.lane115 = state.lane92 & (state.lane19 ^ 0xFFFFFFFF);
        state.lane115 = state.lane116 ^ state.lane115;
        state.lane95 = state.lane19 | state.lane91;
        state.lane95 = state.lane3 ^ state.lane95;
        state.lane108 = state.lane95 ^ state.lane108;
        state.lane95 = state.lane35 & (state.lane19 ^ 0xFFFFFFFF);
        state.lane95 = state.lane92 ^ state.lane95;
        state.lane95 = state.lane95 & state.lane11;
        state.lane159 = state.lane19 | state.lane35;
        state.lane159 = state.lane91 ^ state.lane159;
        state.lane159 = state.lane11 | state.lane159;
        state.lane142 = state.lane19 | state.lane35;
        state.lane151 = state.lane116 ^ state.lane19;
        state.lane151 = state.lane11 & (state.lane151 ^ 0xFFFFFFFF);
        state.lane151 = state.lane142 ^ state.lane151;
        state.lane151 = state.lane57 | state.lane151;
        state.lane142 = state.lane3 & (state.lane19 ^ 0xFFFFFFFF);
        state.lane142 = state.lane11 | state.lane142;
        // lane134 ^ (lane134 & ~lane19) equals lane134 & lane19. The same value is then reused in
        // lane126, lane107, lane95 and lane161, so lane103 must not change until the last of those
        // reads.
        state.lane103 = state.lane134 & (state.lane19 ^ 0xFFFFFFFF);
        state.lane103 = state.lane134 ^ state.lane103;
        state.lane126 = state.lane103 ^ state.lane126;
        state.lane126 = state.lane57 | state.lane126;
        state.lane107 = state.lane103 ^ state.lane107;
        state.lane107 = state.lane57 | state.lane107;
        state.lane95 = state.lane103 ^ state.lane95;
        state.lane95 = state.lane95 & (state.lane57 ^ 0xFFFFFFFF);
        state.lane95 = state.lane19 ^ state.lane95;
        state.lane95 = state.lane27 & (state.lane95 ^ 0xFFFFFFFF);
        state.lane161 = state.lane103 ^ state.lane161;
        state.lane103 = state.lane11 | state.lane19;
        state.lane151 = state.lane103 ^ state.lane151;
        state.lane151 = state.lane27 & (state.lane151 ^ 0xFFFFFFFF);
        // lane103 is rebuilt from lane116, lane19, lane35 and lane11. By this point it has already
        // been used in the lane161 update and in forming lane103 = lane11 | lane19 for lane151.
        state.lane103 = state.lane116 & (state.lane19 ^ 0xFFFFFFFF);
        state.lane103 = state.lane35 ^ state.lane103;
        state.lane103 = state.lane103 & state.lane11;
        state.lane103 = state.lane35 ^ state.lane103;
        state.lane103 = state.lane57 | state.lane103;
        state.lane136 = state.lane19 | state.lane91;
        state.lane134 = state.lane134 & (state.lane19 ^ 0xFFFFFFFF);
        state.lane134 = state.lane92 ^ state.lane134;
        state.lane75 = state.lane134 ^ state.lane75;
        state.lane75 = state.lane75 & (state.lane57 ^ 0xFFFFFFFF);
        state.lane75 = state.lane162 ^ state.lane75;
        state.lane162 = state.lane125 & (state.lane19 ^ 0xFFFFFFFF);
        state.lane162 = state.lane3 ^ state.lane162;
        state.lane162 = state.lane162 & state.lane11;
        state.lane162 = state.lane136 ^ state.lane162;
        state.lane126 = state.lane162 ^ state.lane126;
        state.lane116 = state.lane116 & (state.lane19 ^ 0xFFFFFFFF);
        state.lane116 = state.lane91 ^ state.lane116;
        state.lane91 = state.lane11 & (state.lane116 ^ 0xFFFFFFFF);
        state.lane91 = state.lane115 ^ state.lane91;
        state.lane103 = state.lane91 ^ state.lane103;
        state.lane151 = state.lane103 ^ state.lane151;
        state.lane42 = state.lane151 ^ state.lane42;
        state.lane142 = state.lane116 ^ state.lane142;
        state.lane107 = state.lane142 ^ state.lane107;
        state.lane95 = state.lane107 ^ state.lane95;
        state.lane38 = state.lane95 ^ state.lane38;
        // lane163 absorbs lane19 by OR and is XORed with lane125. It is consumed twice, here for
        // lane159 and further down for lane87, before being overwritten.
        state.lane163 = state.lane19 | state.lane163;
        state.lane163 = state.lane125 ^ state.lane163;
        state.lane159 = state.lane163 ^ state.lane159;
        state.lane159 = state.lane159 & (state.lane57 ^ 0xFFFFFFFF);
        state.lane159 = state.lane161 ^ state.lane159;
        state.lane159 = state.lane27 & (state.lane159 ^ 0xFFFFFFFF);
        state.lane159 = state.lane126 ^ state.lane159;
        state.lane24 = state.lane159 ^ state.lane24;
        // lane24, just updated above, is combined here with lane2, lane135, lane149 and lane32.
        // Several of these steps overwrite lanes such as lane93 and lane158, which held OR copies
        // of lane135 | lane2, only after those copies have been read.
        state.lane159 = state.lane2 | state.lane24;
        state.lane93 = state.lane159 ^ state.lane93;
        state.lane158 = state.lane93 ^ state.lane158;
        state.lane158 = state.lane32 & (state.lane158 ^ 0xFFFFFFFF);
        state.lane159 = state.lane135 | state.lane159;
        state.lane159 = state.lane149 | state.lane159;
        state.lane89 = state.lane24 & state.lane89;
        state.lane89 = state.lane32 ^ state.lane89;
        state.lane126 = state.lane135 | state.lane24;
        state.lane161 = state.lane24 & state.lane120;
        state.lane125 = state.lane2 ^ state.lane24;
        state.lane95 = state.lane149 | state.lane125;
        state.lane107 = state.lane125 & (state.lane135 ^ 0xFFFFFFFF);
        state.lane107 = state.lane2 ^ state.lane107;
        state.lane142 = state.lane125 ^ state.lane135;
        state.lane116 = state.lane125 & (state.lane135 ^ 0xFFFFFFFF);
        state.lane151 = state.lane24 & state.lane32;
        state.lane151 = state.lane0 | state.lane151;
        state.lane151 = state.lane89 ^ state.lane151;
        // lane89 = lane2 & ~lane24, and ORing lane24 back gives lane91 = lane2 | lane24. For
        // example, lane2=0 with lane24=1 yields 0 | 1 = 1.
        state.lane89 = state.lane2 & (state.lane24 ^ 0xFFFFFFFF);
        state.lane103 = state.lane89 & (state.lane135 ^ 0xFFFFFFFF);
        state.lane103 = state.lane103 & (state.lane149 ^ 0xFFFFFFFF);
        state.lane159 = state.lane89 ^ state.lane159;
        state.lane159 = state.lane32 & (state.lane159 ^ 0xFFFFFFFF);
        state.lane91 = state.lane89 | state.lane24;
        state.lane115 = state.lane91 ^ state.lane135;
        state.lane103 = state.lane115 ^ state.lane103;
        state.lane89 = state.lane89 & (state.lane149 ^ 0xFFFFFFFF);
        state.lane89 = state.lane93 ^ state.lane89;
        state.lane89 = state.lane32 & state.lane89;
        state.lane89 = state.lane103 ^ state.lane89;
        state.lane103 = state.lane24 & state.lane2;
        state.lane93 = state.lane103 & (state.lane149 ^ 0xFFFFFFFF);
        state.lane93 = state.lane107 ^ state.lane93;
        state.lane93 = state.lane32 & (state.lane93 ^ 0xFFFFFFFF);
        // lane103 here is lane24 & lane2, so the next statement, lane103 ^ (lane103 & ~lane135),
        // leaves lane115 = lane24 & lane2 & lane135.
        state.lane115 = state.lane103 & (state.lane135 ^ 0xFFFFFFFF);
        state.lane115 = state.lane103 ^ state.lane115;
        state.lane95 = state.lane115 ^ state.lane95;
        state.lane95 = state.lane32 & (state.lane95 ^ 0xFFFFFFFF);
        state.lane115 = state.lane115 & (state.lane149 ^ 0xFFFFFFFF);
        state.lane115 = state.lane126 ^ state.lane115;
        state.lane93 = state.lane115 ^ state.lane93;
        state.lane103 = state.lane149 | state.lane103;
        state.lane103 = state.lane142 ^ state.lane103;
        state.lane159 = state.lane103 ^ state.lane159;
        state.lane103 = state.lane164 ^ state.lane24;
        state.lane142 = state.lane24 & (state.lane120 ^ 0xFFFFFFFF);
        state.lane142 = state.lane150 ^ state.lane142;
        state.lane115 = state.lane24 & state.lane150;
        state.lane157 = state.lane115 ^ state.lane157;
        state.lane115 = state.lane24 & (state.lane135 ^ 0xFFFFFFFF);
        state.lane140 = state.lane24 ^ state.lane140;
        state.lane126 = state.lane149 & (state.lane140 ^ 0xFFFFFFFF);
        state.lane126 = state.lane107 ^ state.lane126;
        state.lane95 = state.lane126 ^ state.lane95;
        // (lane24 & ~lane164) ^ lane164 equals lane24 | lane164: where lane164=1 the first term is
        // 0 and the XOR gives 1, and where lane164=0 it passes lane24 through.
        state.lane126 = state.lane24 & (state.lane164 ^ 0xFFFFFFFF);
        state.lane126 = state.lane164 ^ state.lane126;
        state.lane113 = state.lane24 & (state.lane113 ^ 0xFFFFFFFF);
        state.lane113 = state.lane120 ^ state.lane113;
        // lane107 = lane24 & ~lane2, and lane24 & ~lane107 reduces to lane24 & lane2. Several
        // later statements in this stretch depend on lane107 keeping this value until it is
        // overwritten.
        state.lane107 = state.lane24 & (state.lane2 ^ 0xFFFFFFFF);
        state.lane162 = state.lane24 & (state.lane107 ^ 0xFFFFFFFF);
        state.lane136 = state.lane135 | state.lane162;
        state.lane136 = state.lane125 ^ state.lane136;
        state.lane136 = state.lane136 & (state.lane149 ^ 0xFFFFFFFF);
        state.lane136 = state.lane140 ^ state.lane136;
        state.lane158 = state.lane136 ^ state.lane158;
        state.lane116 = state.lane162 ^ state.lane116;
        state.lane115 = state.lane162 ^ state.lane115;
        // lane107 ^ (lane107 & ~lane135) equals lane107 & lane135, and (lane135 | lane107) ^
        // lane107 equals lane135 & ~lane107. Both are gated by lane149 or lane32 before being
        // combined.
        state.lane162 = state.lane107 & (state.lane135 ^ 0xFFFFFFFF);
        state.lane162 = state.lane107 ^ state.lane162;
        state.lane136 = state.lane32 & (state.lane162 ^ 0xFFFFFFFF);
        state.lane140 = state.lane135 | state.lane107;
        state.lane140 = state.lane107 ^ state.lane140;
        state.lane140 = state.lane149 & (state.lane140 ^ 0xFFFFFFFF);
        state.lane140 = state.lane125 ^ state.lane140;
        state.lane136 = state.lane140 ^ state.lane136;
        state.lane140 = state.lane149 | state.lane107;
        state.lane140 = state.lane115 ^ state.lane140;
        state.lane140 = state.lane32 & state.lane140;
        state.lane140 = state.lane162 ^ state.lane140;
        state.lane107 = state.lane135 | state.lane107;
        state.lane107 = state.lane91 ^ state.lane107;
        state.lane107 = state.lane149 | state.lane107;
        state.lane107 = state.lane116 ^ state.lane107;
        state.lane107 = state.lane107 ^ state.lane32;
        // The block down to lane150 forms further functions of lane24, lane32 and lane0, using
        // lane76 and lane79 from earlier. Each lane assigned here is read later in the group that
        // begins with lane8.
        state.lane116 = state.lane24 & (state.lane76 ^ 0xFFFFFFFF);
        state.lane116 = state.lane79 ^ state.lane116;
        state.lane91 = state.lane0 | state.lane116;
        state.lane91 = state.lane113 ^ state.lane91;
        state.lane116 = state.lane0 | state.lane116;
        state.lane116 = state.lane76 ^ state.lane116;
        state.lane113 = state.lane24 & (state.lane32 ^ 0xFFFFFFFF);
        state.lane113 = state.lane120 ^ state.lane113;
        state.lane113 = state.lane0 | state.lane113;
        state.lane113 = state.lane142 ^ state.lane113;
        state.lane79 = state.lane24 & (state.lane79 ^ 0xFFFFFFFF);
        state.lane79 = state.lane164 ^ state.lane79;
        state.lane79 = state.lane0 | state.lane79;
        state.lane79 = state.lane161 ^ state.lane79;
        // (lane24 & ~lane32) ^ lane32 equals lane24 | lane32. For example, lane24=1 and lane32=0
        // give 1 ^ 0 = 1, and lane24=0 and lane32=1 give 0 ^ 1 = 1.
        state.lane161 = state.lane24 & (state.lane32 ^ 0xFFFFFFFF);
        state.lane161 = state.lane32 ^ state.lane161;
        state.lane164 = state.lane161 & (state.lane0 ^ 0xFFFFFFFF);
        state.lane164 = state.lane24 ^ state.lane164;
        state.lane161 = state.lane0 | state.lane161;
        state.lane76 = state.lane24 & state.lane76;
        state.lane76 = state.lane32 ^ state.lane76;
        state.lane161 = state.lane76 ^ state.lane161;
        state.lane142 = state.lane0 | state.lane76;
        state.lane142 = state.lane103 ^ state.lane142;
        state.lane120 = state.lane24 & (state.lane32 ^ 0xFFFFFFFF);
        state.lane120 = state.lane0 | state.lane120;
        state.lane120 = state.lane126 ^ state.lane120;
        state.lane150 = state.lane24 & state.lane150;
        state.lane150 = state.lane16 ^ state.lane150;
        state.lane150 = state.lane0 & state.lane150;
        state.lane150 = state.lane103 ^ state.lane150;
        // lane44 absorbs this chain. The statements below then build functions of lane44, lane6,
        // lane28 and lane36 that are consumed in the lane60 group further down.
        state.lane87 = state.lane163 ^ state.lane87;
        state.lane87 = state.lane57 | state.lane87;
        state.lane87 = state.lane108 ^ state.lane87;
        state.lane87 = state.lane87 & state.lane27;
        state.lane87 = state.lane75 ^ state.lane87;
        state.lane44 = state.lane87 ^ state.lane44;
        state.lane87 = state.lane44 & (state.lane6 ^ 0xFFFFFFFF);
        state.lane75 = state.lane6 & (state.lane44 ^ 0xFFFFFFFF);
        // (lane75 & ~lane28) ^ lane75 equals lane75 & lane28, so lane108 keeps the positions of
        // lane6 & ~lane44 where lane28 is set, before the mask by ~lane36.
        state.lane108 = state.lane75 & (state.lane28 ^ 0xFFFFFFFF);
        state.lane108 = state.lane75 ^ state.lane108;
        state.lane108 = state.lane108 & (state.lane36 ^ 0xFFFFFFFF);
        state.lane75 = state.lane75 & (state.lane28 ^ 0xFFFFFFFF);
        state.lane75 = state.lane87 ^ state.lane75;
        state.lane163 = state.lane75 & (state.lane36 ^ 0xFFFFFFFF);
        state.lane75 = state.lane75 & (state.lane36 ^ 0xFFFFFFFF);
        state.lane103 = state.lane44 ^ state.lane6;
        state.lane126 = state.lane103 & (state.lane28 ^ 0xFFFFFFFF);
        state.lane162 = state.lane44 & state.lane6;
        state.lane115 = state.lane6 & (state.lane162 ^ 0xFFFFFFFF);
        state.lane71 = state.lane115 ^ state.lane71;
        state.lane125 = state.lane28 | state.lane115;
        state.lane125 = state.lane87 ^ state.lane125;
        state.lane125 = state.lane125 ^ state.lane36;
        state.lane111 = state.lane115 ^ state.lane111;
        state.lane134 = state.lane111 & (state.lane36 ^ 0xFFFFFFFF);
        state.lane75 = state.lane111 ^ state.lane75;
        state.lane13 = state.lane162 ^ state.lane13;
        state.lane160 = state.lane13 ^ state.lane160;
        state.lane92 = state.lane162 & (state.lane28 ^ 0xFFFFFFFF);
        state.lane92 = state.lane92 & (state.lane36 ^ 0xFFFFFFFF);
        state.lane92 = state.lane115 ^ state.lane92;
        state.lane115 = state.lane28 | state.lane162;
        // lane67 = lane6 | lane44, and (lane28 | lane67) ^ lane67 equals lane28 & ~lane67. After
        // XOR with lane36 this value is consumed by lane72 further down.
        state.lane67 = state.lane6 | state.lane44;
        state.lane114 = state.lane67 & (state.lane28 ^ 0xFFFFFFFF);
        state.lane123 = state.lane28 | state.lane67;
        state.lane123 = state.lane67 ^ state.lane123;
        state.lane123 = state.lane123 ^ state.lane36;
        state.lane59 = state.lane28 | state.lane67;
        state.lane59 = state.lane87 ^ state.lane59;
        state.lane72 = state.lane59 ^ state.lane72;
        state.lane59 = state.lane67 & (state.lane28 ^ 0xFFFFFFFF);
        state.lane59 = state.lane162 ^ state.lane59;
        state.lane59 = state.lane59 & (state.lane36 ^ 0xFFFFFFFF);
        state.lane87 = state.lane67 & (state.lane6 ^ 0xFFFFFFFF);
        state.lane163 = state.lane87 ^ state.lane163;
        state.lane126 = state.lane87 ^ state.lane126;
        state.lane128 = state.lane126 ^ state.lane128;
        state.lane126 = state.lane36 & (state.lane126 ^ 0xFFFFFFFF);
        state.lane126 = state.lane111 ^ state.lane126;
        state.lane111 = state.lane28 | state.lane87;
        state.lane111 = state.lane162 ^ state.lane111;
        state.lane134 = state.lane111 ^ state.lane134;
        state.lane114 = state.lane87 ^ state.lane114;
        state.lane114 = state.lane36 | state.lane114;
        state.lane114 = state.lane13 ^ state.lane114;
        state.lane67 = state.lane28 | state.lane67;
        state.lane67 = state.lane103 ^ state.lane67;
        state.lane59 = state.lane67 ^ state.lane59;
        // lane48 is repurposed for the last time as a lane78-gated value. lane86 ORs it in, and
        // the result is XOR-accumulated into lane1, the selector of the next group.
        state.lane48 = state.lane78 & state.lane48;
        state.lane48 = state.lane69 ^ state.lane48;
        state.lane86 = state.lane48 | state.lane86;
        state.lane86 = state.lane131 ^ state.lane86;
        state.lane1 = state.lane86 ^ state.lane1;
        // lane86 = lane17 & lane1, so lane17 & ~lane86 reduces to lane17 & ~lane1. For example,
        // lane17=1 and lane1=1 give 0.
        state.lane86 = state.lane17 & state.lane1;
        state.lane131 = state.lane17 & (state.lane86 ^ 0xFFFFFFFF);
        state.lane131 = state.lane25 | state.lane131;
        state.lane131 = state.lane33 & state.lane131;
        state.lane73 = state.lane86 ^ state.lane73;
        state.lane73 = state.lane33 & (state.lane73 ^ 0xFFFFFFFF);
        state.lane133 = state.lane73 ^ state.lane133;
        state.lane133 = state.lane63 | state.lane133;
        // (lane86 & ~lane25) ^ lane86 equals lane86 & lane25. The next two statements split it by
        // lane33 into an AND copy and an AND-NOT copy.
        state.lane73 = state.lane86 & (state.lane25 ^ 0xFFFFFFFF);
        state.lane73 = state.lane86 ^ state.lane73;
        state.lane86 = state.lane33 & state.lane73;
        state.lane73 = state.lane33 & (state.lane73 ^ 0xFFFFFFFF);
        state.lane48 = state.lane1 ^ state.lane17;
        state.lane69 = state.lane25 | state.lane48;
        // (lane25 | lane48) ^ lane48 equals lane25 & ~lane48, where lane48 is lane1 ^ lane17.
        // lane69 keeps the plain OR for later reads.
        state.lane78 = state.lane25 | state.lane48;
        state.lane78 = state.lane48 ^ state.lane78;
        state.lane78 = state.lane33 & (state.lane78 ^ 0xFFFFFFFF);
        state.lane67 = state.lane48 & (state.lane25 ^ 0xFFFFFFFF);
        state.lane67 = state.lane48 ^ state.lane67;
        state.lane86 = state.lane67 ^ state.lane86;
        state.lane131 = state.lane67 ^ state.lane131;
        state.lane85 = state.lane48 ^ state.lane85;
        state.lane78 = state.lane85 ^ state.lane78;
        state.lane78 = state.lane9 | state.lane78;
        state.lane78 = state.lane131 ^ state.lane78;
        state.lane78 = state.lane63 | state.lane78;
        state.lane131 = state.lane33 & state.lane85;
        state.lane85 = state.lane85 & (state.lane33 ^ 0xFFFFFFFF);
        state.lane48 = state.lane25 | state.lane48;
        state.lane48 = state.lane1 ^ state.lane48;
        state.lane67 = state.lane1 & (state.lane17 ^ 0xFFFFFFFF);
        state.lane67 = state.lane67 ^ state.lane25;
        state.lane85 = state.lane67 ^ state.lane85;
        state.lane103 = state.lane25 | state.lane1;
        state.lane103 = state.lane33 & (state.lane103 ^ 0xFFFFFFFF);
        state.lane103 = state.lane48 ^ state.lane103;
        state.lane103 = state.lane103 & (state.lane9 ^ 0xFFFFFFFF);
        state.lane48 = state.lane1 | state.lane17;
        state.lane13 = state.lane33 & state.lane48;
        state.lane13 = state.lane67 ^ state.lane13;
        state.lane103 = state.lane13 ^ state.lane103;
        state.lane48 = state.lane48 & (state.lane17 ^ 0xFFFFFFFF);
        state.lane131 = state.lane48 ^ state.lane131;
        state.lane131 = state.lane9 | state.lane131;
        state.lane131 = state.lane86 ^ state.lane131;
        state.lane131 = state.lane63 & state.lane131;
        // lane60 absorbs lane65 and then selects among the lane28, lane36 and lane44 functions
        // built above. Most results are XOR-accumulated into lane3, lane23 and lane5, and lane17
        // is XORed into lane115 as well.
        state.lane65 = state.lane1 | state.lane65;
        state.lane65 = state.lane97 ^ state.lane65;
        state.lane60 = state.lane65 ^ state.lane60;
        state.lane65 = state.lane38 | state.lane60;
        state.lane128 = state.lane60 & (state.lane128 ^ 0xFFFFFFFF);
        state.lane128 = state.lane75 ^ state.lane128;
        state.lane71 = state.lane60 & state.lane71;
        state.lane71 = state.lane108 ^ state.lane71;
        state.lane71 = state.lane71 | state.lane52;
        state.lane108 = state.lane60 & (state.lane22 ^ 0xFFFFFFFF);
        state.lane75 = state.lane22 | state.lane108;
        state.lane94 = state.lane60 & (state.lane94 ^ 0xFFFFFFFF);
        state.lane94 = state.lane134 ^ state.lane94;
        state.lane115 = state.lane60 & (state.lane115 ^ 0xFFFFFFFF);
        state.lane115 = state.lane163 ^ state.lane115;
        state.lane115 = state.lane52 | state.lane115;
        state.lane163 = state.lane22 | state.lane60;
        state.lane92 = state.lane60 & state.lane92;
        state.lane92 = state.lane125 ^ state.lane92;
        state.lane71 = state.lane92 ^ state.lane71;
        state.lane3 = state.lane71 ^ state.lane3;
        state.lane59 = state.lane60 & (state.lane59 ^ 0xFFFFFFFF);
        state.lane59 = state.lane126 ^ state.lane59;
        state.lane115 = state.lane59 ^ state.lane115;
        state.lane115 = state.lane115 ^ state.lane17;
        state.lane59 = state.lane60 & state.lane22;
        // lane126 = lane22 & ~lane60, so lane22 & ~lane126 reduces to lane22 & lane60, the same
        // value lane59 has just received.
        state.lane126 = state.lane22 & (state.lane60 ^ 0xFFFFFFFF);
        state.lane71 = state.lane38 & (state.lane126 ^ 0xFFFFFFFF);
        state.lane92 = state.lane22 & (state.lane126 ^ 0xFFFFFFFF);
        state.lane72 = state.lane60 & state.lane72;
        state.lane72 = state.lane123 ^ state.lane72;
        state.lane72 = state.lane52 | state.lane72;
        state.lane72 = state.lane94 ^ state.lane72;
        state.lane23 = state.lane72 ^ state.lane23;
        state.lane160 = state.lane60 & state.lane160;
        state.lane160 = state.lane114 ^ state.lane160;
        state.lane160 = state.lane160 & (state.lane52 ^ 0xFFFFFFFF);
        state.lane160 = state.lane128 ^ state.lane160;
        state.lane5 = state.lane160 ^ state.lane5;
        state.lane160 = state.lane60 ^ state.lane22;
        // lane10 absorbs the lane127 chain. lane10 is read later as a gate for lane134, lane64 and
        // lane123, so this update must come before those reads.
        state.lane127 = state.lane1 | state.lane127;
        state.lane127 = state.lane80 ^ state.lane127;
        state.lane10 = state.lane127 ^ state.lane10;
        state.lane127 = state.lane1 & (state.lane25 ^ 0xFFFFFFFF);
        state.lane127 = state.lane17 ^ state.lane127;
        state.lane73 = state.lane127 ^ state.lane73;
        // (lane25 | lane1) ^ lane1 equals lane25 & ~lane1. It is masked by ~lane33 into lane80 and
        // reused unmasked in lane116 further down.
        state.lane127 = state.lane25 | state.lane1;
        state.lane127 = state.lane1 ^ state.lane127;
        state.lane80 = state.lane33 & (state.lane127 ^ 0xFFFFFFFF);
        state.lane80 = state.lane69 ^ state.lane80;
        state.lane80 = state.lane9 | state.lane80;

        // lane8 absorbs lane137 and gates the lane151, lane157, lane76, lane120, lane161, lane164
        // and lane110 values prepared earlier. Their results are accumulated into lane41, lane27,
        // lane31 and lane84.
        state.lane137 = state.lane1 | state.lane137;
        state.lane137 = state.lane152 ^ state.lane137;
        state.lane8 = state.lane137 ^ state.lane8;
        state.lane151 = state.lane8 & state.lane151;
        state.lane151 = state.lane116 ^ state.lane151;
        state.lane151 = state.lane62 & state.lane151;
        state.lane157 = state.lane8 & state.lane157;
        state.lane157 = state.lane79 ^ state.lane157;
        state.lane157 = state.lane157 | state.lane62;
        state.lane76 = state.lane8 & state.lane76;
        state.lane76 = state.lane139 ^ state.lane76;
        state.lane76 = state.lane62 | state.lane76;
        state.lane120 = state.lane8 & state.lane120;
        state.lane120 = state.lane91 ^ state.lane120;
        state.lane120 = state.lane120 & (state.lane62 ^ 0xFFFFFFFF);
        state.lane161 = state.lane8 & state.lane161;
        state.lane161 = state.lane113 ^ state.lane161;
        state.lane76 = state.lane161 ^ state.lane76;
        state.lane41 = state.lane76 ^ state.lane41;
        state.lane164 = state.lane8 & (state.lane164 ^ 0xFFFFFFFF);
        state.lane164 = state.lane142 ^ state.lane164;
        state.lane157 = state.lane164 ^ state.lane157;
        state.lane27 = state.lane157 ^ state.lane27;
        // (lane5 & ~lane27) ^ lane5 equals lane5 & lane27. The other statements here keep the OR,
        // XOR and AND-NOT forms of the same pair for later reads.
        state.lane157 = state.lane5 & (state.lane27 ^ 0xFFFFFFFF);
        state.lane157 = state.lane5 ^ state.lane157;
        state.lane142 = state.lane27 | state.lane5;
        state.lane76 = state.lane5 ^ state.lane27;
        state.lane161 = state.lane5 & (state.lane27 ^ 0xFFFFFFFF);
        state.lane151 = state.lane164 ^ state.lane151;
        state.lane31 = state.lane151 ^ state.lane31;
        state.lane110 = state.lane8 & state.lane110;
        state.lane110 = state.lane150 ^ state.lane110;
        state.lane120 = state.lane110 ^ state.lane120;
        state.lane84 = state.lane120 ^ state.lane84;
        state.lane120 = state.lane5 | state.lane84;
        state.lane110 = state.lane5 & (state.lane84 ^ 0xFFFFFFFF);
        // lane58 absorbs lane64, which uses its own earlier value under the ~lane1 mask, and is
        // combined with lane34 and lane42 in several two-input forms.
        state.lane64 = state.lane64 & (state.lane1 ^ 0xFFFFFFFF);
        state.lane64 = state.lane145 ^ state.lane64;
        state.lane58 = state.lane64 ^ state.lane58;
        state.lane64 = state.lane42 & state.lane58;
        state.lane145 = state.lane34 ^ state.lane58;
        state.lane150 = state.lane42 & state.lane145;
        state.lane151 = state.lane34 & (state.lane58 ^ 0xFFFFFFFF);
        state.lane164 = state.lane58 | state.lane151;
        state.lane113 = state.lane34 | state.lane58;
        state.lane91 = state.lane58 & (state.lane34 ^ 0xFFFFFFFF);
        // lane91 = lane58 & ~lane34, so lane58 & ~lane91 reduces to lane58 & lane34. With lane58=1
        // and lane34=1, lane91 is 0 and the result is 1.
        state.lane139 = state.lane58 & (state.lane91 ^ 0xFFFFFFFF);
        state.lane79 = state.lane50 & (state.lane91 ^ 0xFFFFFFFF);
        state.lane116 = state.lane1 & (state.lane25 ^ 0xFFFFFFFF);
        state.lane137 = state.lane116 & (state.lane33 ^ 0xFFFFFFFF);
        state.lane137 = state.lane9 | state.lane137;
        state.lane137 = state.lane85 ^ state.lane137;
        state.lane133 = state.lane137 ^ state.lane133;
        // lane40 absorbs lane133 and gates lane140, lane89, lane95 and lane93. These are XORed
        // into lane15, lane1, lane37 and lane19, so lane37 and lane19 change only at this point.
        state.lane40 = state.lane133 ^ state.lane40;
        state.lane140 = state.lane40 & (state.lane140 ^ 0xFFFFFFFF);
        state.lane140 = state.lane136 ^ state.lane140;
        state.lane15 = state.lane140 ^ state.lane15;
        state.lane140 = state.lane15 & (state.lane23 ^ 0xFFFFFFFF);
        state.lane136 = state.lane31 | state.lane15;
        state.lane133 = state.lane15 & state.lane23;
        state.lane89 = state.lane40 & (state.lane89 ^ 0xFFFFFFFF);
        state.lane89 = state.lane158 ^ state.lane89;
        state.lane89 = state.lane89 ^ state.lane1;
        state.lane158 = state.lane89 & state.lane115;
        state.lane95 = state.lane40 & (state.lane95 ^ 0xFFFFFFFF);
        state.lane95 = state.lane107 ^ state.lane95;
        state.lane37 = state.lane95 ^ state.lane37;
        state.lane95 = state.lane37 & (state.lane5 ^ 0xFFFFFFFF);
        state.lane107 = state.lane5 | state.lane37;
        state.lane93 = state.lane40 & state.lane93;
        state.lane93 = state.lane159 ^ state.lane93;
        state.lane19 = state.lane93 ^ state.lane19;
        state.lane93 = state.lane19 & (state.lane27 ^ 0xFFFFFFFF);
        state.lane159 = state.lane27 | state.lane19;
        state.lane116 = state.lane33 & state.lane116;
        state.lane116 = state.lane127 ^ state.lane116;
        state.lane116 = state.lane9 | state.lane116;
        state.lane116 = state.lane73 ^ state.lane116;
        state.lane131 = state.lane116 ^ state.lane131;
        // lane26 absorbs lane131 and becomes the selector for most of the remaining statements,
        // combined with lane34, lane58, lane42, lane50, lane135, lane2 and lane105.
        state.lane26 = state.lane131 ^ state.lane26;
        state.lane131 = state.lane26 & (state.lane113 ^ 0xFFFFFFFF);
        state.lane131 = state.lane42 & state.lane131;
        state.lane73 = state.lane26 & (state.lane58 ^ 0xFFFFFFFF);
        state.lane73 = state.lane42 | state.lane73;
        state.lane113 = state.lane113 ^ state.lane26;
        state.lane131 = state.lane113 ^ state.lane131;
        state.lane127 = state.lane26 & state.lane34;
        state.lane127 = state.lane58 ^ state.lane127;
        state.lane127 = state.lane42 & state.lane127;
        state.lane137 = state.lane26 & (state.lane91 ^ 0xFFFFFFFF);
        state.lane137 = state.lane151 ^ state.lane137;
        state.lane85 = state.lane42 & state.lane137;
        state.lane85 = state.lane139 ^ state.lane85;
        state.lane152 = state.lane26 & state.lane164;
        state.lane152 = state.lane34 ^ state.lane152;
        state.lane64 = state.lane152 ^ state.lane64;
        state.lane64 = state.lane50 & state.lane64;
        state.lane152 = state.lane135 | state.lane26;
        state.lane69 = state.lane2 | state.lane152;
        state.lane152 = state.lane2 | state.lane152;
        state.lane152 = state.lane26 ^ state.lane152;
        state.lane128 = state.lane26 & (state.lane34 ^ 0xFFFFFFFF);
        state.lane128 = state.lane145 ^ state.lane128;
        state.lane114 = state.lane42 & state.lane128;
        state.lane128 = state.lane128 & (state.lane42 ^ 0xFFFFFFFF);
        state.lane72 = state.lane26 & (state.lane139 ^ 0xFFFFFFFF);
        state.lane72 = state.lane58 ^ state.lane72;
        state.lane94 = state.lane26 & state.lane135;
        state.lane123 = state.lane94 & (state.lane34 ^ 0xFFFFFFFF);
        state.lane123 = state.lane118 ^ state.lane123;
        state.lane123 = state.lane123 & (state.lane105 ^ 0xFFFFFFFF);
        state.lane125 = state.lane94 & (state.lane2 ^ 0xFFFFFFFF);
        state.lane134 = state.lane94 ^ state.lane2;
        state.lane134 = state.lane134 | state.lane34;
        state.lane134 = state.lane94 ^ state.lane134;
        state.lane134 = state.lane105 | state.lane134;
        state.lane97 = state.lane26 & (state.lane91 ^ 0xFFFFFFFF);
        state.lane97 = state.lane91 ^ state.lane97;
        state.lane97 = state.lane97 & (state.lane42 ^ 0xFFFFFFFF);
        state.lane97 = state.lane137 ^ state.lane97;
        state.lane79 = state.lane97 ^ state.lane79;
        state.lane97 = state.lane135 ^ state.lane26;
        state.lane69 = state.lane97 ^ state.lane69;
        state.lane137 = state.lane34 & state.lane69;
        state.lane137 = state.lane105 | state.lane137;
        state.lane69 = state.lane34 & (state.lane69 ^ 0xFFFFFFFF);
        state.lane86 = state.lane2 | state.lane97;
        state.lane48 = state.lane86 | state.lane34;
        state.lane48 = state.lane152 ^ state.lane48;
        state.lane134 = state.lane48 ^ state.lane134;
        state.lane134 = state.lane10 & state.lane134;
        state.lane86 = state.lane86 & (state.lane34 ^ 0xFFFFFFFF);
        state.lane48 = state.lane26 & (state.lane135 ^ 0xFFFFFFFF);
        state.lane96 = state.lane48 ^ state.lane96;
        state.lane96 = state.lane96 & (state.lane105 ^ 0xFFFFFFFF);
        state.lane152 = state.lane48 ^ state.lane2;
        // lane48 here is lane26 & ~lane135, so lane26 & ~lane48 reduces to lane26 & lane135, the
        // same value lane94 holds.
        state.lane48 = state.lane26 & (state.lane48 ^ 0xFFFFFFFF);
        state.lane48 = state.lane2 | state.lane48;
        state.lane48 = state.lane94 ^ state.lane48;
        state.lane48 = state.lane34 & (state.lane48 ^ 0xFFFFFFFF);
        state.lane48 = state.lane97 ^ state.lane48;
        state.lane13 = state.lane26 & state.lane91;
        state.lane13 = state.lane91 ^ state.lane13;
        state.lane13 = state.lane42 & (state.lane13 ^ 0xFFFFFFFF);
        state.lane13 = state.lane113 ^ state.lane13;
        state.lane64 = state.lane13 ^ state.lane64;
        state.lane13 = state.lane26 & (state.lane34 ^ 0xFFFFFFFF);
        state.lane13 = state.lane58 ^ state.lane13;
        state.lane128 = state.lane13 ^ state.lane128;
        state.lane128 = state.lane50 & (state.lane128 ^ 0xFFFFFFFF);
        state.lane113 = state.lane42 & (state.lane13 ^ 0xFFFFFFFF);
        state.lane113 = state.lane72 ^ state.lane113;
        state.lane113 = state.lane50 & state.lane113;
        // (lane26 & ~lane145) ^ lane145 equals lane26 | lane145, and later (lane42 & ~lane150) ^
        // lane150 likewise equals lane42 | lane150.
        state.lane72 = state.lane26 & (state.lane145 ^ 0xFFFFFFFF);
        state.lane72 = state.lane145 ^ state.lane72;
        state.lane150 = state.lane72 ^ state.lane150;
        state.lane150 = state.lane50 & (state.lane150 ^ 0xFFFFFFFF);
        state.lane150 = state.lane85 ^ state.lane150;
        state.lane150 = state.lane4 | state.lane150;
        state.lane72 = state.lane42 & (state.lane72 ^ 0xFFFFFFFF);
        state.lane85 = state.lane26 & (state.lane151 ^ 0xFFFFFFFF);
        state.lane85 = state.lane145 ^ state.lane85;
        state.lane85 = state.lane42 | state.lane85;
        state.lane85 = state.lane13 ^ state.lane85;
        state.lane113 = state.lane85 ^ state.lane113;
        state.lane150 = state.lane113 ^ state.lane150;
        state.lane7 = state.lane150 ^ state.lane7;
        state.lane136 = state.lane7 & state.lane136;
        state.lane150 = state.lane26 & (state.lane34 ^ 0xFFFFFFFF);
        state.lane150 = state.lane139 ^ state.lane150;
        state.lane139 = state.lane42 & (state.lane150 ^ 0xFFFFFFFF);
        state.lane139 = state.lane150 ^ state.lane139;
        state.lane150 = state.lane26 & state.lane58;
        state.lane150 = state.lane145 ^ state.lane150;
        state.lane145 = state.lane42 & state.lane150;
        state.lane145 = state.lane34 ^ state.lane145;
        state.lane145 = state.lane50 & state.lane145;
        state.lane145 = state.lane127 ^ state.lane145;
        state.lane145 = state.lane4 | state.lane145;
        state.lane73 = state.lane150 ^ state.lane73;
        state.lane128 = state.lane73 ^ state.lane128;
        state.lane145 = state.lane128 ^ state.lane145;
        // lane21 absorbs lane145 and is combined with the updated lane37, lane5 and lane84.
        // Results feed lane110, lane120 and later statements.
        state.lane21 = state.lane145 ^ state.lane21;
        // lane145 = lane37 & ~lane21, so lane37 & ~lane145 reduces to lane37 & lane21.
        state.lane145 = state.lane37 & (state.lane21 ^ 0xFFFFFFFF);
        state.lane128 = state.lane37 & (state.lane145 ^ 0xFFFFFFFF);
        state.lane107 = state.lane145 ^ state.lane107;
        state.lane107 = state.lane107 & (state.lane84 ^ 0xFFFFFFFF);
        state.lane107 = state.lane21 ^ state.lane107;
        state.lane73 = state.lane5 | state.lane145;
        state.lane73 = state.lane37 ^ state.lane73;
        state.lane73 = state.lane84 | state.lane73;
        state.lane150 = state.lane5 | state.lane145;
        state.lane127 = state.lane145 & (state.lane5 ^ 0xFFFFFFFF);
        state.lane113 = state.lane21 & (state.lane37 ^ 0xFFFFFFFF);
        state.lane85 = state.lane5 | state.lane113;
        state.lane13 = state.lane5 | state.lane113;
        state.lane13 = state.lane128 ^ state.lane13;
        state.lane128 = state.lane37 | state.lane113;
        state.lane85 = state.lane128 ^ state.lane85;
        state.lane85 = state.lane84 | state.lane85;
        state.lane128 = state.lane128 & (state.lane5 ^ 0xFFFFFFFF);
        state.lane128 = state.lane21 ^ state.lane128;
        state.lane85 = state.lane128 ^ state.lane85;
        state.lane113 = state.lane113 & (state.lane5 ^ 0xFFFFFFFF);
        state.lane113 = state.lane145 ^ state.lane113;
        state.lane110 = state.lane113 ^ state.lane110;
        state.lane113 = state.lane37 | state.lane21;
        state.lane95 = state.lane113 ^ state.lane95;
        state.lane113 = state.lane84 & (state.lane95 ^ 0xFFFFFFFF);
        state.lane113 = state.lane21 ^ state.lane113;
        state.lane73 = state.lane95 ^ state.lane73;
        state.lane95 = state.lane21 ^ state.lane5;
        state.lane145 = state.lane95 | state.lane84;
        state.lane145 = state.lane127 ^ state.lane145;
        state.lane95 = state.lane95 | state.lane84;
        state.lane95 = state.lane13 ^ state.lane95;
        state.lane13 = state.lane21 ^ state.lane37;
        state.lane150 = state.lane13 ^ state.lane150;
        state.lane120 = state.lane150 ^ state.lane120;
        state.lane150 = state.lane26 & state.lane164;
        state.lane72 = state.lane150 ^ state.lane72;
        state.lane72 = state.lane50 & state.lane72;
        state.lane72 = state.lane131 ^ state.lane72;
        state.lane72 = state.lane72 & (state.lane4 ^ 0xFFFFFFFF);
        state.lane72 = state.lane79 ^ state.lane72;
        // lane57 is updated again here. The next statements keep lane57 & ~lane41 in both lane72
        // and lane79, and lane57 & lane41 in lane131, lane150 and lane128.
        state.lane57 = state.lane72 ^ state.lane57;
        state.lane72 = state.lane57 & (state.lane41 ^ 0xFFFFFFFF);
        state.lane79 = state.lane57 & (state.lane41 ^ 0xFFFFFFFF);
        state.lane131 = state.lane57 & state.lane41;
        state.lane150 = state.lane57 & state.lane41;
        state.lane13 = state.lane57 & state.lane3;
        state.lane127 = state.lane41 ^ state.lane57;
        state.lane127 = state.lane3 & state.lane127;
        state.lane128 = state.lane57 & state.lane41;
        state.lane164 = state.lane26 & state.lane164;
        state.lane164 = state.lane151 ^ state.lane164;
        state.lane114 = state.lane164 ^ state.lane114;
        state.lane114 = state.lane50 & (state.lane114 ^ 0xFFFFFFFF);
        state.lane114 = state.lane139 ^ state.lane114;
        state.lane114 = state.lane114 & (state.lane4 ^ 0xFFFFFFFF);
        state.lane114 = state.lane64 ^ state.lane114;
        state.lane47 = state.lane114 ^ state.lane47;
        // lane114 = lane135 & ~lane26, and (lane135 & ~lane26) | lane26 equals lane135 | lane26.
        state.lane114 = state.lane135 & (state.lane26 ^ 0xFFFFFFFF);
        state.lane64 = state.lane114 | state.lane26;
        state.lane139 = state.lane64 & (state.lane2 ^ 0xFFFFFFFF);
        state.lane139 = state.lane135 ^ state.lane139;
        state.lane86 = state.lane139 ^ state.lane86;
        state.lane137 = state.lane86 ^ state.lane137;
        state.lane134 = state.lane137 ^ state.lane134;
        // lane134 is finished by XORing lane25. The equal pairs lane137/lane164 (OR with lane115)
        // and lane86/lane151 (AND-NOT with lane115) are left in the state.
        state.lane134 = state.lane134 ^ state.lane25;
        state.lane137 = state.lane115 | state.lane134;
        state.lane86 = state.lane134 & (state.lane115 ^ 0xFFFFFFFF);
        state.lane164 = state.lane115 | state.lane134;
        state.lane151 = state.lane134 & (state.lane115 ^ 0xFFFFFFFF);
        state.lane69 = state.lane139 ^ state.lane69;
        state.lane64 = state.lane64 & (state.lane2 ^ 0xFFFFFFFF);
        state.lane64 = state.lane64 & (state.lane34 ^ 0xFFFFFFFF);
        state.lane64 = state.lane125 ^ state.lane64;
        state.lane64 = state.lane10 & (state.lane64 ^ 0xFFFFFFFF);
        state.lane141 = state.lane114 ^ state.lane141;
        state.lane141 = state.lane141 | state.lane34;
        state.lane141 = state.lane2 ^ state.lane141;
        state.lane141 = state.lane105 | state.lane141;
        state.lane125 = state.lane2 | state.lane114;
        state.lane125 = state.lane135 ^ state.lane125;
        state.lane91 = state.lane34 & state.lane125;
        state.lane91 = state.lane152 ^ state.lane91;
        state.lane91 = state.lane91 & (state.lane105 ^ 0xFFFFFFFF);
        state.lane91 = state.lane48 ^ state.lane91;
        state.lane125 = state.lane125 & (state.lane34 ^ 0xFFFFFFFF);
        state.lane125 = state.lane97 ^ state.lane125;
        state.lane141 = state.lane125 ^ state.lane141;
        // lane114 ^ (lane114 & ~lane2) equals lane114 & lane2. It is gated by lane34, XORed with
        // lane118, and accumulated into lane39 via lane123.
        state.lane125 = state.lane114 & (state.lane2 ^ 0xFFFFFFFF);
        state.lane125 = state.lane114 ^ state.lane125;
        state.lane125 = state.lane34 & state.lane125;
        state.lane125 = state.lane118 ^ state.lane125;
        state.lane123 = state.lane125 ^ state.lane123;
        state.lane123 = state.lane10 & (state.lane123 ^ 0xFFFFFFFF);
        state.lane123 = state.lane91 ^ state.lane123;
        state.lane39 = state.lane123 ^ state.lane39;
        // lane123 and lane125 both get lane39 & ~lane31, and lane118 and lane48 both get lane39 &
        // lane31. These values stay in the state when the method returns.
        state.lane123 = state.lane39 & (state.lane31 ^ 0xFFFFFFFF);
        state.lane91 = state.lane31 ^ state.lane39;
        state.lane125 = state.lane39 & (state.lane31 ^ 0xFFFFFFFF);
        state.lane118 = state.lane39 & state.lane31;
        state.lane48 = state.lane39 & state.lane31;
        // lane67 ends as lane97 ^ (lane2 | lane114), the last write of the call.
        state.lane67 = state.lane2 | state.lane114;
        state.lane67 = state.lane97 ^ state.lane67;
    }

}
