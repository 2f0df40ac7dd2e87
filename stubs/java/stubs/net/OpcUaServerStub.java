// Stand-in for the OPC UA server of the machine (PLC) that listener/opc (OpcListener, OpcListener1)
// reads with the Eclipse Milo client, built on Eclipse Milo's server SDK: one endpoint without
// security (anonymous or any user name) and the nodes the seeded OPC key settings name. Own code.
package stubs.net;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.eclipse.milo.opcua.sdk.core.AccessLevel;
import org.eclipse.milo.opcua.sdk.core.Reference;
import org.eclipse.milo.opcua.sdk.server.OpcUaServer;
import org.eclipse.milo.opcua.sdk.server.api.DataItem;
import org.eclipse.milo.opcua.sdk.server.api.ManagedNamespaceWithLifecycle;
import org.eclipse.milo.opcua.sdk.server.api.MonitoredItem;
import org.eclipse.milo.opcua.sdk.server.api.config.OpcUaServerConfig;
import org.eclipse.milo.opcua.sdk.server.identity.UsernameIdentityValidator;
import org.eclipse.milo.opcua.sdk.server.nodes.UaFolderNode;
import org.eclipse.milo.opcua.sdk.server.nodes.UaVariableNode;
import org.eclipse.milo.opcua.sdk.server.util.SubscriptionModel;
import org.eclipse.milo.opcua.stack.core.Identifiers;
import org.eclipse.milo.opcua.stack.core.security.DefaultCertificateManager;
import org.eclipse.milo.opcua.stack.core.security.DefaultTrustListManager;
import org.eclipse.milo.opcua.stack.core.security.SecurityPolicy;
import org.eclipse.milo.opcua.stack.core.transport.TransportProfile;
import org.eclipse.milo.opcua.stack.core.types.builtin.DataValue;
import org.eclipse.milo.opcua.stack.core.types.builtin.LocalizedText;
import org.eclipse.milo.opcua.stack.core.types.builtin.NodeId;
import org.eclipse.milo.opcua.stack.core.types.builtin.Variant;
import org.eclipse.milo.opcua.stack.core.types.enumerated.MessageSecurityMode;
import org.eclipse.milo.opcua.stack.core.util.SelfSignedCertificateBuilder;
import org.eclipse.milo.opcua.stack.core.util.SelfSignedCertificateGenerator;
import org.eclipse.milo.opcua.stack.server.EndpointConfiguration;
import org.eclipse.milo.opcua.stack.server.security.DefaultServerCertificateValidator;

/**
 * Namespace 2 (urn:bellerel:stubs:plc) holds the folder PLC with the variables (string node ids)
 * PLC.GoodCount (Int32, good parts), PLC.Running (Boolean, writable) and PLC.MaterialNo (String,
 * the number of the material the machine produces, empty at start). GoodCount grows by one each
 * cycle while Running is true; an OPC UA client's write to Running or {@link #setRunning} changes
 * the state, {@link #setMaterialNo} the material.
 */
public class OpcUaServerStub extends DeviceStub {

    public static final String NAMESPACE_URI = "urn:bellerel:stubs:plc";
    private static final String APPLICATION_URI = "urn:bellerel:stubs:opc-ua-server";
    public static final String GOOD_COUNT = "PLC.GoodCount";
    public static final String RUNNING = "PLC.Running";
    public static final String MATERIAL_NO = "PLC.MaterialNo";

    private OpcUaServer server;
    private PlcNamespace namespace;
    private File pkiDir;

    public OpcUaServerStub() {
        super("OPC-UA");
    }

    @Override
    protected int listen(int port) throws Exception {
        if (port == 0) {
            try (java.net.ServerSocket probe = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
                port = probe.getLocalPort();
            }
        }
        KeyPair keyPair = SelfSignedCertificateGenerator.generateRsaKeyPair(2048);
        X509Certificate certificate = new SelfSignedCertificateBuilder(keyPair)
                .setCommonName("Device stand-in")
                .setApplicationUri(APPLICATION_URI)
                .addIpAddress("127.0.0.1")
                .build();
        pkiDir = Files.createTempDirectory("opc-stand-in-pki").toFile();
        DefaultTrustListManager trustListManager = new DefaultTrustListManager(pkiDir);

        EndpointConfiguration endpoint = new EndpointConfiguration.Builder()
                .setTransportProfile(TransportProfile.TCP_UASC_UABINARY)
                .setBindAddress("127.0.0.1")
                .setBindPort(port)
                .setHostname("127.0.0.1")
                .setPath("")
                .setCertificate(certificate)
                .setSecurityPolicy(SecurityPolicy.None)
                .setSecurityMode(MessageSecurityMode.None)
                .addTokenPolicies(OpcUaServerConfig.USER_TOKEN_POLICY_ANONYMOUS, OpcUaServerConfig.USER_TOKEN_POLICY_USERNAME)
                .build();

        OpcUaServerConfig config = OpcUaServerConfig.builder()
                .setApplicationUri(APPLICATION_URI)
                .setApplicationName(LocalizedText.english("PLC stand-in"))
                .setProductUri(APPLICATION_URI)
                .setEndpoints(Set.of(endpoint))
                .setCertificateManager(new DefaultCertificateManager(keyPair, certificate))
                .setTrustListManager(trustListManager)
                .setCertificateValidator(new DefaultServerCertificateValidator(trustListManager))
                .setIdentityValidator(new UsernameIdentityValidator(true, challenge -> true))
                .build();

        server = new OpcUaServer(config);
        namespace = new PlcNamespace(server);
        namespace.startup();
        server.startup().get(10, TimeUnit.SECONDS);
        return port;
    }

    @Override
    protected void shutdown() throws Exception {
        if (server != null) {
            namespace.shutdown();
            server.shutdown().get(10, TimeUnit.SECONDS);
        }
        if (pkiDir != null) {
            try (var files = Files.walk(pkiDir.toPath())) {
                files.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
        }
    }

    @Override
    public boolean isRunning() {
        return Boolean.TRUE.equals(namespace.running.getValue().getValue().getValue());
    }

    @Override
    public void setRunning(boolean running) {
        namespace.running.setValue(new DataValue(new Variant(running)));
    }

    @Override
    public int getCount() {
        Object value = namespace.goodCount.getValue().getValue().getValue();
        return value instanceof Number n ? n.intValue() : 0;
    }

    @Override
    public void setCount(int count) {
        namespace.goodCount.setValue(new DataValue(new Variant(count)));
    }

    public void setMaterialNo(String materialNo) {
        namespace.materialNo.setValue(new DataValue(new Variant(materialNo)));
    }

    private static final class PlcNamespace extends ManagedNamespaceWithLifecycle {

        private final SubscriptionModel subscriptionModel;
        private UaVariableNode goodCount;
        private UaVariableNode running;
        private UaVariableNode materialNo;

        PlcNamespace(OpcUaServer server) {
            super(server, NAMESPACE_URI);
            subscriptionModel = new SubscriptionModel(server, this);
            getLifecycleManager().addLifecycle(subscriptionModel);
            getLifecycleManager().addStartupTask(this::addNodes);
        }

        private void addNodes() {
            NodeId folderId = newNodeId("PLC");
            UaFolderNode folder = new UaFolderNode(getNodeContext(), folderId, newQualifiedName("PLC"), LocalizedText.english("PLC"));
            getNodeManager().addNode(folder);
            folder.addReference(new Reference(folderId, Identifiers.Organizes, Identifiers.ObjectsFolder.expanded(), false));
            goodCount = variable(folder, GOOD_COUNT, Identifiers.Int32, new Variant(0));
            running = variable(folder, RUNNING, Identifiers.Boolean, new Variant(true));
            materialNo = variable(folder, MATERIAL_NO, Identifiers.String, new Variant(""));
        }

        private UaVariableNode variable(UaFolderNode folder, String id, NodeId dataType, Variant initial) {
            // Each variable gets read-write access for every user, so a client can write GoodCount
            // and MaterialNo as well as Running.
            UaVariableNode node = new UaVariableNode.UaVariableNodeBuilder(getNodeContext())
                    .setNodeId(newNodeId(id))
                    .setAccessLevel(AccessLevel.READ_WRITE)
                    .setUserAccessLevel(AccessLevel.READ_WRITE)
                    .setBrowseName(newQualifiedName(id))
                    .setDisplayName(LocalizedText.english(id))
                    .setDataType(dataType)
                    .setTypeDefinition(Identifiers.BaseDataVariableType)
                    .build();
            node.setValue(new DataValue(initial));
            getNodeManager().addNode(node);
            folder.addOrganizes(node);
            return node;
        }

        @Override
        public void onDataItemsCreated(List<DataItem> dataItems) {
            subscriptionModel.onDataItemsCreated(dataItems);
        }

        @Override
        public void onDataItemsModified(List<DataItem> dataItems) {
            subscriptionModel.onDataItemsModified(dataItems);
        }

        @Override
        public void onDataItemsDeleted(List<DataItem> dataItems) {
            subscriptionModel.onDataItemsDeleted(dataItems);
        }

        @Override
        public void onMonitoringModeChanged(List<MonitoredItem> monitoredItems) {
            subscriptionModel.onMonitoringModeChanged(monitoredItems);
        }
    }
}
