/*
 * Builds an on-demand snapshot of the phone's Bluetooth state and converts Android's Bluetooth
 * objects and integer constants into the app's own data and enum types. The constructor resolves
 * the adapter once, only if the BLUETOOTH permission is granted, and requests proxies for three
 * profiles. Those proxies arrive later and asynchronously through the ServiceListener callbacks,
 * which store them in fields and clear them again on disconnect. getBluetoothInfo reads the
 * adapter, the bonded devices and whichever proxies are present at call time, passing each device
 * list through toDeviceArray and the private enum mappers. A call made before a proxy has
 * connected skips that profile's connected-device list.
 */
package com.alvonia.insight.controller;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alvonia.insight.data.device.BluetoothDevice;
import com.alvonia.insight.data.device.BluetoothInfo;
import com.alvonia.insight.enums.bluetooth.BluetoothBondStates;
import com.alvonia.insight.enums.bluetooth.BluetoothConnectionState;
import com.alvonia.insight.enums.bluetooth.BluetoothDeviceClasses;
import com.alvonia.insight.enums.bluetooth.BluetoothMajorDeviceClasses;
import com.alvonia.insight.enums.bluetooth.BluetoothTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/*
 * BluetoothController
 * 
 * Manages bluetooth related information. Information can be accessed on-demand
 * with getBluetoothInfo()
 */
public class BluetoothController implements BluetoothProfile.ServiceListener{

	/**
	 * Kept so that getBluetoothInfo can re-check the permission on every call.
	 */
	private Context context = null;
	
	/**
	 * Stays null when the permission was missing at construction or the device has no adapter;
	 * getBluetoothInfo tests for null before using it.
	 */
	private BluetoothAdapter bluetoothAdapter = null;
	
	/*
	 * Class initialization
	 */
	@SuppressLint({ "InlinedApi", "NewApi" })
	public BluetoothController(Context omniaContext)
	{
		// Save the context
		context = omniaContext;
		
		// The adapter is resolved only here, so if the permission is granted after construction,
		// this object keeps a null adapter for its whole life.
		if(context.checkCallingOrSelfPermission("android.permission.BLUETOOTH") == PackageManager.PERMISSION_GRANTED)
		{
			// Get the bluetooth adapter
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
			{
				// On API 18 and above the adapter comes from the BluetoothManager system service;
				// older releases use the static default adapter instead.
				BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
				bluetoothAdapter = manager.getAdapter();
			}else
			{
				bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			}
			
			// If supported and permission granted
			if(bluetoothAdapter != null && context.checkCallingOrSelfPermission("android.permission.BLUETOOTH") == PackageManager.PERMISSION_GRANTED)
			{
				// getProfileProxy returns at once; the proxy for each profile is handed to
				// onServiceConnected on this listener some time later, so the profile fields are
				// still null right after construction.
				bluetoothAdapter.getProfileProxy(omniaContext, this, BluetoothProfile.A2DP);
				bluetoothAdapter.getProfileProxy(omniaContext, this, BluetoothProfile.HEADSET);
				bluetoothAdapter.getProfileProxy(omniaContext, this, BluetoothProfile.HEALTH);
			}
		}
	}
	
	/*
	 * Get on-demand bluetooth information
	 */
	public BluetoothInfo getBluetoothInfo()
	{
		// The result starts with its default field values, and each branch fills only what it
		// reaches: a denied permission sets just MissingPermission, while a null or disabled
		// adapter returns the object unchanged.
		BluetoothInfo ret = new BluetoothInfo();
		
		if(context.checkCallingOrSelfPermission("android.permission.BLUETOOTH") == PackageManager.PERMISSION_DENIED)
		{
			ret.MissingPermission = true;
		}else
		{
			if(bluetoothAdapter != null)
			{
				// Start by checking that bluetooth is enabled
				if(bluetoothAdapter.isEnabled())
				{
					// isEnabled was just true, so this always stores true; when Bluetooth is off
					// the field keeps its default.
					ret.BluetoothEnabled = bluetoothAdapter.isEnabled();
					
					// Get paired devices
					Set<android.bluetooth.BluetoothDevice> pairedDevicesSet = bluetoothAdapter.getBondedDevices();
					// getBondedDevices returns a Set, but toDeviceArray takes a List, so the set
					// is copied into one.
					ArrayList<android.bluetooth.BluetoothDevice> pairedDevicesList = new ArrayList<android.bluetooth.BluetoothDevice>(pairedDevicesSet);
					
					// Set paired devices
					ret.PairedBluetoothDevices = toDeviceArray(pairedDevicesList);
	
					// Set bluetooth profile states
					ret.HealthConnectionState = getBluetoothProfileConnectionState(BluetoothProfile.HEALTH);
					// These states come from the adapter rather than from the proxies, so they are
					// filled in even when a proxy has not connected yet.
					ret.HeadsetConnectionState = getBluetoothProfileConnectionState(BluetoothProfile.HEADSET);
					ret.A2DPConnectionState = getBluetoothProfileConnectionState(BluetoothProfile.A2DP);
					
					// Get the devices with the bluetooth profiles
					if(healthProfile != null)
						ret.ConnectedHealthBluetoothDevices = toDeviceArray(healthProfile.getConnectedDevices());
					// A proxy is null until onServiceConnected has delivered it, or after
					// onServiceDisconnected has cleared it; in that case the matching array keeps
					// its default.
					if(headsetProfile != null)
						ret.ConnectedHeadsetBluetoothDevices = toDeviceArray(headsetProfile.getConnectedDevices());
					if(a2dpProfile != null)
						ret.ConnectedA2DPBluetoothDevices = toDeviceArray(a2dpProfile.getConnectedDevices());
				}
			}
		}
		
		return ret;
	}
	
	/*
	 * Get the connection state of a bluetooth profile
	 */
	public BluetoothConnectionState getBluetoothProfileConnectionState(int profile)
	{
		// Needs a non-null adapter. getBluetoothInfo only calls this after its null check, but any
		// other caller must ensure the same.
		return toConnectionState(bluetoothAdapter.getProfileConnectionState(profile));
	}
	
	/**
	 * Produces one app-level device per Android device, in list order; an empty list gives an
	 * empty array.
	 */
	private BluetoothDevice[] toDeviceArray(List<android.bluetooth.BluetoothDevice> list)
	{
		ArrayList<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();
		
		for(android.bluetooth.BluetoothDevice device : list)
		{
			BluetoothDevice currentDevice = new BluetoothDevice();
			
			// The name is copied as the platform returns it and may be null.
			currentDevice.Name = device.getName();
						
			// Get the type
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
			{
				// Type is set only on API 18 and above, and only for the three listed kinds. Any
				// other value, or an older release, leaves Type at its default.
				if(device.getType() == android.bluetooth.BluetoothDevice.DEVICE_TYPE_CLASSIC)
					currentDevice.Type = BluetoothTypes.Classic;
				else if(device.getType() == android.bluetooth.BluetoothDevice.DEVICE_TYPE_LE)
					currentDevice.Type = BluetoothTypes.LowEnergy;
				else if(device.getType() == android.bluetooth.BluetoothDevice.DEVICE_TYPE_DUAL)
					currentDevice.Type = BluetoothTypes.DualMode;
			}
				
			// Get the bond state
			if(device.getBondState() == android.bluetooth.BluetoothDevice.BOND_NONE)
			{
				// A bond state matching none of the three constants leaves BondState at its
				// default.
				currentDevice.BondState = BluetoothBondStates.None;
			}else if(device.getBondState() == android.bluetooth.BluetoothDevice.BOND_BONDING)
			{
				currentDevice.BondState = BluetoothBondStates.Bonding;
			}else if(device.getBondState() == android.bluetooth.BluetoothDevice.BOND_BONDED)
			{
				currentDevice.BondState = BluetoothBondStates.Bonded;
			}
			
			// Get the class properties
			BluetoothClass deviceClass = device.getBluetoothClass();
			// getBluetoothClass can return null; then both class fields keep their defaults.
			if(deviceClass != null)
			{
				// getDeviceClass keeps the major and minor bits, which is what toDeviceClass's
				// constants match, while getMajorDeviceClass keeps only the major bits. For
				// example, headphones (0x0418) map to AudioVideoHeadphones here and, through major
				// 0x0400, to AudioVideo on the next line.
				currentDevice.DeviceClass = toDeviceClass(deviceClass.getDeviceClass());
				currentDevice.MajorDeviceClass = toMajorDeviceClass(deviceClass.getMajorDeviceClass());
			}
			
			// Add to the list
			devices.add(currentDevice);
		}
		
		// Create the array to be returned
		BluetoothDevice[] ret = devices.toArray(new BluetoothDevice[devices.size()]);
		// Sized from the list, so the array has exactly one entry per input device.
		return ret;
	}
	
	/**
	 * Maps the four BluetoothProfile state constants to the app enum; any other integer yields
	 * Unknown instead of failing.
	 */
	private BluetoothConnectionState toConnectionState(int state)
	{
		BluetoothConnectionState ret;
		
		switch(state)
		{
			case BluetoothProfile.STATE_CONNECTING:
				ret = BluetoothConnectionState.Connecting;
				break;
			case BluetoothProfile.STATE_CONNECTED:
				ret = BluetoothConnectionState.Connected;
				break;
			case BluetoothProfile.STATE_DISCONNECTING:
				ret = BluetoothConnectionState.Disconnecting;
				break;
			case BluetoothProfile.STATE_DISCONNECTED:
				ret = BluetoothConnectionState.Disconnected;
				break;
			default:
				ret = BluetoothConnectionState.Unknown;
				break;
		}
		
		return ret;
	}
	
	/**
	 * Expects a major class value, as returned by getMajorDeviceClass; a full device class value
	 * such as 0x0418 matches no case and falls to Unknown.
	 */
	private BluetoothMajorDeviceClasses toMajorDeviceClass(int deviceClass)
	{
		BluetoothMajorDeviceClasses ret;
		
		switch(deviceClass)
		{
			case BluetoothClass.Device.Major.COMPUTER:
				ret = BluetoothMajorDeviceClasses.Computer;
				break;
			case BluetoothClass.Device.Major.HEALTH:
				ret = BluetoothMajorDeviceClasses.Health;
				break;
			case BluetoothClass.Device.Major.AUDIO_VIDEO:
				ret = BluetoothMajorDeviceClasses.AudioVideo;
				break;
			case BluetoothClass.Device.Major.IMAGING:
				ret = BluetoothMajorDeviceClasses.Imaging;
				break;
			case BluetoothClass.Device.Major.NETWORKING:
				ret = BluetoothMajorDeviceClasses.Networking;
				break;
			case BluetoothClass.Device.Major.PERIPHERAL:
				ret = BluetoothMajorDeviceClasses.Peripheral;
				break;
			case BluetoothClass.Device.Major.PHONE:
				ret = BluetoothMajorDeviceClasses.Phone;
				break;
			case BluetoothClass.Device.Major.TOY:
				ret = BluetoothMajorDeviceClasses.Toy;
				break;
			case BluetoothClass.Device.Major.WEARABLE:
				ret = BluetoothMajorDeviceClasses.Wearable;
				break;
			case BluetoothClass.Device.Major.MISC:
				ret = BluetoothMajorDeviceClasses.Misc;
				break;
			case BluetoothClass.Device.Major.UNCATEGORIZED:
				ret = BluetoothMajorDeviceClasses.Uncategorized;
				break;
			default:
				// Last branch of the switch, so no break is needed.
				ret = BluetoothMajorDeviceClasses.Unknown;
		}	
		
		return ret;
	}
	
	/**
	 * Expects the combined major and minor value from getDeviceClass; any value not listed below,
	 * including a bare major class, becomes Unknown.
	 */
	private BluetoothDeviceClasses toDeviceClass(int deviceClass)
	{
		BluetoothDeviceClasses ret;
		
		switch(deviceClass)
		{
			case BluetoothClass.Device.AUDIO_VIDEO_CAMCORDER:
				ret = BluetoothDeviceClasses.AudioVideoCamcorder;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO:
				ret = BluetoothDeviceClasses.AudioVideoCarAaudio;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE:
				ret = BluetoothDeviceClasses.AudioVideoHandsfree;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES:
				ret = BluetoothDeviceClasses.AudioVideoHeadphones;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO:
				ret = BluetoothDeviceClasses.AudioVideoHifiAudio;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER:
				ret = BluetoothDeviceClasses.AudioVideoLoudspeaker;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE:
				ret = BluetoothDeviceClasses.AudioVideoMicrophone;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO:
				ret = BluetoothDeviceClasses.AudioVideoPortableAudio;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX:
				ret = BluetoothDeviceClasses.AudioVideoSetTopBox;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED:
				ret = BluetoothDeviceClasses.AudioVideoUncategorized;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_VCR:
				ret = BluetoothDeviceClasses.AudioVideoVcr;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CAMERA:
				ret = BluetoothDeviceClasses.AudioVideoVideoCamera;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CONFERENCING:
				ret = BluetoothDeviceClasses.AudioVideoVideoConferencing;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER:
				ret = BluetoothDeviceClasses.AudioVideoVideoDisplayAndLoudspeaker;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_GAMING_TOY:
				ret = BluetoothDeviceClasses.AudioVideoVideoGamingToy;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR:
				ret = BluetoothDeviceClasses.AudioVideoVideoMonitor;
				break;
			case BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET:
				ret = BluetoothDeviceClasses.AudioVideoWearableHeadset;
				break;
			case BluetoothClass.Device.COMPUTER_DESKTOP:
				ret = BluetoothDeviceClasses.ComputerDesktop;
				break;
			case BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA:
				ret = BluetoothDeviceClasses.ComputerHandheldPcPda;
				break;
			case BluetoothClass.Device.COMPUTER_LAPTOP:
				ret = BluetoothDeviceClasses.ComputerLaptop;
				break;
			case BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA:
				ret = BluetoothDeviceClasses.ComputerPalmSizePcPda;
				break;
			case BluetoothClass.Device.COMPUTER_SERVER:
				ret = BluetoothDeviceClasses.ComputerServer;
				break;
			case BluetoothClass.Device.COMPUTER_UNCATEGORIZED:
				ret = BluetoothDeviceClasses.ComputerUncategorized;
				break;
			case BluetoothClass.Device.COMPUTER_WEARABLE:
				ret = BluetoothDeviceClasses.ComputerWearable;
				break;
			case BluetoothClass.Device.HEALTH_BLOOD_PRESSURE:
				ret = BluetoothDeviceClasses.HealthBloodPressure;
				break;
			case BluetoothClass.Device.HEALTH_DATA_DISPLAY:
				ret = BluetoothDeviceClasses.HealthDataDisplay;
				break;
			case BluetoothClass.Device.HEALTH_GLUCOSE:
				ret = BluetoothDeviceClasses.HealthGlucose;
				break;
			case BluetoothClass.Device.HEALTH_PULSE_OXIMETER:
				ret = BluetoothDeviceClasses.HealthPulseOximeter;
				break;
			case BluetoothClass.Device.HEALTH_PULSE_RATE:
				ret = BluetoothDeviceClasses.HealthPulseRate;
				break;
			case BluetoothClass.Device.HEALTH_THERMOMETER:
				ret = BluetoothDeviceClasses.HealthThermometer;
				break;
			case BluetoothClass.Device.HEALTH_UNCATEGORIZED:
				ret = BluetoothDeviceClasses.HealthUncategorized;
				break;
			case BluetoothClass.Device.HEALTH_WEIGHING:
				ret = BluetoothDeviceClasses.HealthWeighing;
				break;
			case BluetoothClass.Device.PHONE_CELLULAR:
				ret = BluetoothDeviceClasses.PhoneCellular;
				break;
			case BluetoothClass.Device.PHONE_CORDLESS:
				ret = BluetoothDeviceClasses.PhoneCordless;
				break;
			case BluetoothClass.Device.PHONE_ISDN:
				ret = BluetoothDeviceClasses.PhoneIsdn;
				break;
			case BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY:
				ret = BluetoothDeviceClasses.PhoneModemOoGateway;
				break;
			case BluetoothClass.Device.PHONE_SMART:
				ret = BluetoothDeviceClasses.PhoneSmart;
				break;
			case BluetoothClass.Device.PHONE_UNCATEGORIZED:
				ret = BluetoothDeviceClasses.PhoneUncategorized;
				break;
			case BluetoothClass.Device.TOY_CONTROLLER:
				ret = BluetoothDeviceClasses.ToyController;
				break;
			case BluetoothClass.Device.TOY_DOLL_ACTION_FIGURE:
				ret = BluetoothDeviceClasses.ToyDollActionFigure;
				break;
			case BluetoothClass.Device.TOY_GAME:
				ret = BluetoothDeviceClasses.ToyGame;
				break;
			case BluetoothClass.Device.TOY_ROBOT:
				ret = BluetoothDeviceClasses.ToyRobot;
				break;
			case BluetoothClass.Device.TOY_UNCATEGORIZED:
				ret = BluetoothDeviceClasses.ToyUncategorized;
				break;
			case BluetoothClass.Device.TOY_VEHICLE:
				ret = BluetoothDeviceClasses.ToyVehicle;
				break;
			case BluetoothClass.Device.WEARABLE_GLASSES:
				ret = BluetoothDeviceClasses.WearableGlasses;
				break;
			case BluetoothClass.Device.WEARABLE_HELMET:
				ret = BluetoothDeviceClasses.WearableHelmet;
				break;
			case BluetoothClass.Device.WEARABLE_JACKET:
				ret = BluetoothDeviceClasses.WearableJacket;
				break;
			case BluetoothClass.Device.WEARABLE_PAGER:
				ret = BluetoothDeviceClasses.WearablePager;
				break;
			case BluetoothClass.Device.WEARABLE_UNCATEGORIZED:
				ret = BluetoothDeviceClasses.WearableUncategorized;
				break;
			case BluetoothClass.Device.WEARABLE_WRIST_WATCH:
				ret = BluetoothDeviceClasses.WearableWristWatch;
				break;
			default:
				// Last branch of the switch, so no break is needed.
				ret = BluetoothDeviceClasses.Unknown;
		}
		
		return ret;
	}
	
	/*
	 * Bluetooth profile service handling
	 */
	
	private BluetoothProfile headsetProfile = null;
	/**
	 * Like headsetProfile, these fields are written only by the two ServiceListener callbacks
	 * below and read by getBluetoothInfo, which tests each one for null.
	 */
	private BluetoothProfile healthProfile = null;
	private BluetoothProfile a2dpProfile = null;
	
	/**
	 * Called once for each profile requested in the constructor once its proxy is ready; the proxy
	 * is stored by profile id, and any other id is ignored.
	 */
	@Override
	public void onServiceConnected(int profile, BluetoothProfile proxy) {
		// Save the object pointer
		if(profile == BluetoothProfile.HEADSET)
		{
			headsetProfile = proxy;
		}else if(profile == BluetoothProfile.HEALTH)
		{
			healthProfile = proxy;
		}else if(profile == BluetoothProfile.A2DP)
		{
			a2dpProfile = proxy;
		}
	}

	/**
	 * Clears the matching field so that later snapshots skip that profile's connected devices
	 * instead of querying a proxy that has been disconnected.
	 */
	@Override
	public void onServiceDisconnected(int profile) {
		if(profile == BluetoothProfile.HEADSET)
		{
			headsetProfile = null;
		}else if(profile == BluetoothProfile.HEALTH)
		{
			healthProfile = null;
		}else if(profile == BluetoothProfile.A2DP)
		{
			a2dpProfile = null;
		}
	}
	
}
