package com.alvonia.insight.enums.bluetooth;

/**
 * Keep the names as spelled, e.g. AudioVideoCarAaudio and PhoneModemOoGateway, since renaming
 * changes the constant's name() wherever it is written. Unknown is the catch-all member.
 */
public enum BluetoothDeviceClasses {
	AudioVideoCamcorder, AudioVideoCarAaudio, AudioVideoHandsfree, AudioVideoHeadphones,
	AudioVideoHifiAudio, AudioVideoLoudspeaker, AudioVideoMicrophone, AudioVideoPortableAudio,
	AudioVideoSetTopBox, AudioVideoUncategorized, AudioVideoVcr, AudioVideoVideoCamera,
	AudioVideoVideoConferencing, AudioVideoVideoDisplayAndLoudspeaker, AudioVideoVideoGamingToy,
	AudioVideoVideoMonitor, AudioVideoWearableHeadset, ComputerDesktop, ComputerHandheldPcPda, ComputerLaptop,
	ComputerPalmSizePcPda, ComputerServer, ComputerUncategorized, ComputerWearable, HealthBloodPressure,
	HealthDataDisplay, HealthGlucose, HealthPulseOximeter, HealthPulseRate, HealthThermometer,
	HealthUncategorized, HealthWeighing, PhoneCellular, PhoneCordless, PhoneIsdn, PhoneModemOoGateway,
	PhoneSmart, PhoneUncategorized, ToyController, ToyDollActionFigure, ToyGame, ToyRobot, ToyUncategorized,
	ToyVehicle, WearableGlasses, WearableHelmet, WearableJacket, WearablePager, WearableUncategorized,
	WearableWristWatch, Unknown
}
