/*
 * Holds the timing settings of a game on top of BasicGameOptions: a timing type string and three
 * int values for overtime phase length, regular phase length and the number of regular phases.
 * Every setter runs its argument through convertInterfaceToType before storing it. Every getter
 * runs the stored field through convertTypeToInterface. The snake_case fields are therefore read
 * and written only through these paired calls.
 */
package com.tickaroo.sync.options;

public class TimedGameOptions extends BasicGameOptions implements ITimedGameOptions {

    /**
     * Null until setTimingType is called; the three int fields below start at 0 as Java defaults.
     */
    private String timing_type;
    private int overtime_phase_length;
    private int regular_phase_length;
    private int num_regular_phases;

    @Override
    public String getTimingType() {
        return convertTypeToInterface(timing_type);
    }

    @Override
    public void setTimingType(String timingType) {
        this.timing_type = convertInterfaceToType(timingType);
    }

    @Override
    public int getOvertimePhaseLength() {
        return convertTypeToInterface(overtime_phase_length);
    }

    @Override
    public void setOvertimePhaseLength(int overtimePhaseLength) {
        this.overtime_phase_length = convertInterfaceToType(overtimePhaseLength);
    }

    @Override
    public int getRegularPhaseLength() {
        return convertTypeToInterface(regular_phase_length);
    }

    @Override
    public void setRegularPhaseLength(int regularPhaseLength) {
        this.regular_phase_length = convertInterfaceToType(regularPhaseLength);
    }

    @Override
    public int getNumRegularPhases() {
        return convertTypeToInterface(num_regular_phases);
    }

    @Override
    public void setNumRegularPhases(int numRegularPhases) {
        this.num_regular_phases = convertInterfaceToType(numRegularPhases);
    }

    /**
     * Reports ITimedGameOptions, the interface this class implements, rather than the class
     * itself.
     */
    @Override
    public Class tikNativeInterface() {
        return ITimedGameOptions.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Options::TimedGameOptions";
    }

}
