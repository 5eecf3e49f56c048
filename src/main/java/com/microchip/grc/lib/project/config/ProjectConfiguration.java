package com.microchip.grc.lib.project.config;

/*****************************************************************************
 * Description:
 * Class that stores the current project's configuration options
 *
 *****************************************************************************/
public class ProjectConfiguration {

	private String majorVersion = "0";
	private String minorVersion = "0";
	private ProjectCompilerType projectCompilerType;
	private ProjectOutputType projectOutputType;
	private boolean graphicsModule = false;
	private ProjectGfxControllerType projectGfxControllerType;
	private ProjectBitmapPaddingType projectBitmapPaddingType;

	/*****************************************************************************
	 * name : ProjectConfiguration
	 * description : constructor - creates a ProjectConfiguration object w/ default
	 * settings
	 * precondition : none
	 * parameter : none
	 * return : none
	 *****************************************************************************/
	public ProjectConfiguration() {
		projectCompilerType = ProjectCompilerType.C30;
		projectOutputType = ProjectOutputType.CArray;
		projectGfxControllerType = ProjectGfxControllerType.BitsPerPixel_16;
		projectBitmapPaddingType = ProjectBitmapPaddingType.PADDING;
	}

	/*****************************************************************************
	 * name : ProjectConfiguration
	 * description : constructor - creates a ProjectConfiguration object w/ given
	 * compiler type and output type
	 * precondition : none
	 * parameter : compilerType - compiler type
	 * parameter : outputFormatType - output type
	 * return : none
	 *****************************************************************************/
	public ProjectConfiguration(ProjectCompilerType compilerType, ProjectOutputType outputFormatType) {
		this.projectCompilerType = compilerType;
		this.projectOutputType = outputFormatType;
		projectGfxControllerType = ProjectGfxControllerType.BitsPerPixel_16;
		projectBitmapPaddingType = ProjectBitmapPaddingType.PADDING;
	}

	/*****************************************************************************
	 * name : ProjectConfiguration
	 * description : constructor - creates a ProjectConfiguration object w/ given
	 * version numbers
	 * precondition : none
	 * parameter : major - major version number
	 * parameter : minor - minor version number
	 * return : none
	 *****************************************************************************/
	public ProjectConfiguration(int major, int minor) {
		this.projectCompilerType = ProjectCompilerType.C30;
		this.projectOutputType = ProjectOutputType.CArray;
		projectGfxControllerType = ProjectGfxControllerType.BitsPerPixel_16;
		projectBitmapPaddingType = ProjectBitmapPaddingType.PADDING;
		this.majorVersion = String.format("%d", major);
		this.minorVersion = String.format("%d", minor);
	}

	/*****************************************************************************
	 * name : ProjectConfiguration
	 * description : constructor - creates a ProjectConfiguration object w/ given
	 * version numbers
	 * precondition : none
	 * parameter : major - major version number
	 * parameter : minor - minor version number
	 * return : none
	 *****************************************************************************/
	public ProjectConfiguration(String major, String minor) {
		this.projectCompilerType = ProjectCompilerType.C30;
		this.projectOutputType = ProjectOutputType.CArray;
		projectGfxControllerType = ProjectGfxControllerType.BitsPerPixel_16;
		projectBitmapPaddingType = ProjectBitmapPaddingType.PADDING;
		this.majorVersion = major;
		this.minorVersion = minor;
	}

	/*****************************************************************************
	 * name : ProjectConfiguration
	 * description : constructor - creates a ProjectConfiguration object w/ given
	 * compiler type
	 * precondition : none
	 * parameter : major - major version number
	 * parameter : minor - minor version number
	 * return : none
	 *****************************************************************************/
	public ProjectConfiguration(ProjectCompilerType compilerType, ProjectOutputType outputType, int major, int minor) {
		this.projectCompilerType = compilerType;
		this.projectOutputType = outputType;
		projectGfxControllerType = ProjectGfxControllerType.BitsPerPixel_16;
		projectBitmapPaddingType = ProjectBitmapPaddingType.PADDING;
		this.majorVersion = String.format("%d", major);
		this.minorVersion = String.format("%d", minor);
	}

	/*****************************************************************************
	 * name : ProjectConfiguration
	 * description : constructor - creates a ProjectConfiguration object w/ given
	 * compiler type
	 * precondition : none
	 * parameter : major - major version number
	 * parameter : minor - minor version number
	 * return : none
	 *****************************************************************************/
	public ProjectConfiguration(ProjectCompilerType compilerType, ProjectOutputType outputType, String major, String minor) {
		this.projectCompilerType = compilerType;
		this.projectOutputType = outputType;
		projectGfxControllerType = ProjectGfxControllerType.BitsPerPixel_16;
		projectBitmapPaddingType = ProjectBitmapPaddingType.PADDING;
		this.majorVersion = major;
		this.minorVersion = minor;
	}

	/*****************************************************************************
	 * name : ProjectConfiguration
	 * description : constructor - creates a ProjectConfiguration object w/ given
	 * compiler type
	 * precondition : none
	 * parameter : major - major version number
	 * parameter : minor - minor version number
	 * return : none
	 *****************************************************************************/
	public ProjectConfiguration(ProjectCompilerType compilerType, ProjectOutputType outputType, ProjectGfxControllerType gfxCntlType, int major, int minor) {
		this.projectCompilerType = compilerType;
		this.projectOutputType = outputType;
		projectGfxControllerType = gfxCntlType;
		projectBitmapPaddingType = ProjectBitmapPaddingType.PADDING;
		this.majorVersion = String.format("%d", major);
		this.minorVersion = String.format("%d", minor);
	}

	/*****************************************************************************
	 * name : ProjectConfiguration
	 * description : constructor - creates a ProjectConfiguration object w/ given
	 * compiler type
	 * precondition : none
	 * parameter : major - major version number
	 * parameter : minor - minor version number
	 * return : none
	 *****************************************************************************/
	public ProjectConfiguration(ProjectCompilerType compilerType, ProjectOutputType outputType, ProjectGfxControllerType gfxCntlType, String major, String minor) {
		this.projectCompilerType = compilerType;
		this.projectOutputType = outputType;
		projectGfxControllerType = gfxCntlType;
		projectBitmapPaddingType = ProjectBitmapPaddingType.PADDING;
		this.majorVersion = major;
		this.minorVersion = minor;
	}

	/*****************************************************************************
	 * name : setCompiler
	 * description : sets the compiler type given a ProjectCompilerType
	 * precondition : none
	 * parameter : compilerType - ProjectCompilerType enum
	 * return : none
	 *****************************************************************************/
	public void setCompiler(ProjectCompilerType compilerType) {
		projectCompilerType = compilerType;
	}

	/*****************************************************************************
	 * name : setCompiler
	 * description : sets the compiler type given a String
	 * precondition : none
	 * parameter : compilerTypeText - what compiler to select
	 * return : none
	 *****************************************************************************/
	public void setCompiler(String compilerTypeText) {
		if (ProjectCompilerType.C30.getText().contains(compilerTypeText)) {
			projectCompilerType = ProjectCompilerType.C30;
		} else {
			projectCompilerType = ProjectCompilerType.C32;
		}
	}

	/*****************************************************************************
	 * name : getCompilerType
	 * description : returns the compiler type
	 * precondition : none
	 * parameter : none
	 * return : ProjectCompilerType
	 *****************************************************************************/
	public ProjectCompilerType getCompilerType() {
		return projectCompilerType;
	}

	/*****************************************************************************
	 * name : getCompilerTypeDescription
	 * description : returns the compiler type's Description
	 * precondition : none
	 * parameter : none
	 * return : string representation of the compiler type
	 *****************************************************************************/
	public String getCompilerTypeDescription() {
		return projectCompilerType.getText();
	}

	/*****************************************************************************
	 * name : setOutputType
	 * description : sets the output type given the output type
	 * precondition : none
	 * parameter : outputType - ProjectOutputType enum
	 * return : none
	 *****************************************************************************/
	public void setOutputType(ProjectOutputType outputType) {
		projectOutputType = outputType;
	}

	/*****************************************************************************
	 * name : setOutputType
	 * description : sets the output type given a String
	 * precondition : none
	 * parameter : outputTypeText - what output type to select
	 * return : none
	 *****************************************************************************/
	public void setOutputType(String outputTypeText) {
		if (outputTypeText.equals(ProjectOutputType.CArray.getText())) {
			projectOutputType = ProjectOutputType.CArray;
		} else if (outputTypeText.equals(ProjectOutputType.HEX.getText())) {
			projectOutputType = ProjectOutputType.HEX;
		} else if (outputTypeText.equals(ProjectOutputType.EDS_EPMP.getText())) {
			projectOutputType = ProjectOutputType.EDS_EPMP;
		} else {
			projectOutputType = ProjectOutputType.BIN;
		}
	}

	/*****************************************************************************
	 * name : setGraphicsModule
	 * description : sets the graphics module status given a boolean
	 * precondition : none
	 * parameter : gfxModule - true if graphics module present
	 * return : none
	 *****************************************************************************/
	public void setGraphicsModule(boolean gfxModule) {
		graphicsModule = gfxModule;
	}

	/*****************************************************************************
	 * name : getGraphicsModule
	 * description : gets the status of the graphics module
	 * precondition : none
	 * parameter : none
	 * return : true if module present
	 *****************************************************************************/
	public boolean getGraphicsModule() {
		return graphicsModule;
	}

	/*****************************************************************************
	 * name : setBitmapPaddingType
	 * description : sets the bitmap padding type
	 * precondition : none
	 * parameter : bitmapPaddingType - bitmap padding type enum
	 * return : none
	 *****************************************************************************/
	public void setBitmapPaddingType(ProjectBitmapPaddingType bitmapPaddingType) {
		this.projectBitmapPaddingType = bitmapPaddingType;
	}

	/*****************************************************************************
	 * name : getBitmapPaddingType
	 * description : gets the bitmap padding setting
	 * precondition : none
	 * parameter : none
	 * return : bitmap padding setting
	 *****************************************************************************/
	public ProjectBitmapPaddingType getBitmapPaddingType() {
		return this.projectBitmapPaddingType;
	}

	/*****************************************************************************
	 * name : getOutputType
	 * description : returns the output type
	 * precondition : none
	 * parameter : none
	 * return : ProjectOutputType
	 *****************************************************************************/
	public ProjectOutputType getOutputType() {
		return projectOutputType;
	}

	/*****************************************************************************
	 * name : getOutputTypeDescription
	 * description : returns the output type's Description
	 * precondition : none
	 * parameter : none
	 * return : string representation of the output type
	 *****************************************************************************/
	public String getOutputTypeDescription() {
		return projectOutputType.getText();
	}

	/*****************************************************************************
	 * name : setMajorVersion
	 * description : sets the major version number given a possible Integer representation
	 * of the major version Number
	 * precondition : none
	 * parameter : major
	 * return : none
	 *****************************************************************************/
	public void setMajorVersion(int major) {
		this.majorVersion = String.format("%d", major);
	}

	/*****************************************************************************
	 * name : setMajorVersion
	 * description : sets the major version number given a String representation
	 * of the major version Number
	 * precondition : none
	 * parameter : major
	 * return : none
	 *****************************************************************************/
	public void setMajorVersion(String major) {
		this.majorVersion = major;
	}

	/*****************************************************************************
	 * name : getMajorVersion
	 * description : returns the major version number
	 * precondition : none
	 * parameter : none
	 * return : String representation of the major version integer
	 *****************************************************************************/
	public String getMajorVersion() {
		return majorVersion;
	}

	/*****************************************************************************
	 * name : setMinorVersion
	 * description : sets the minor version number given a possible Integer representation
	 * of the minor version Number
	 * precondition : none
	 * parameter : minor
	 * return : none
	 *****************************************************************************/
	public void setMinorVersion(int minor) {
		this.minorVersion = String.format("%d", minor);
	}

	/*****************************************************************************
	 * name : setMinorVersion
	 * description : sets the minor version number given a String representation
	 * of the minor version Number
	 * precondition : none
	 * parameter : minor
	 * return : none
	 *****************************************************************************/
	public void setMinorVersion(String minor) {
		this.minorVersion = minor;
	}

	/*****************************************************************************
	 * name : getMinorVersion
	 * description : returns the minor version number
	 * precondition : none
	 * parameter : none
	 * return : String representation of the minor version integer
	 *****************************************************************************/
	public String getMinorVersion() {
		return minorVersion;
	}

	/*****************************************************************************
	 * name : setGraphicsControllerType
	 * description : sets the hardware controller type settings
	 * precondition : none
	 * parameter : gfxCntlType - ProjectGfxControllerType refering to hardware module's controller
	 * return : none
	 *****************************************************************************/
	public void setGraphicsControllerType(ProjectGfxControllerType gfxCntlType) {
		projectGfxControllerType = gfxCntlType;
	}

	/*****************************************************************************
	 * name : getGraphicsContollerType
	 * description : returns the hardware graphics controller type
	 * precondition : none
	 * parameter : none
	 * return : ProjectGfxControllerType - current graphics controller type selection
	 *****************************************************************************/
	public ProjectGfxControllerType getGraphicsContollerType() {
		return projectGfxControllerType;
	}
}
